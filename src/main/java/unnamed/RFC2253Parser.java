/*
 * Walks the RFC 2253 text of an X500Principal using a shared cursor over chars, which must be
 * filled before any read. nextKeyword reads an attribute type up to its '=' and leaves the cursor
 * at the start of the value. nextChar decodes one escaped character that follows a backslash,
 * using readHexByte to turn two hex digits into a byte and joining bytes into UTF-8 sequences.
 * Malformed input is passed to the error helpers.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

/**
 * Parser for the RFC 2253 form of an X.500 distinguished name.
 */
public final class RFC2253Parser {
	public final String name;
	public final int length;
	/**
	 * keywordStart and keywordEnd bound the last keyword read, and cursor is the shared read
	 * position used by every method.
	 */
	public int keywordEnd;
	public int keywordStart;
	public char[] chars;
	public int cursor;
	@SuppressWarnings("unused")
	public int tokenStart;

	public RFC2253Parser(X500Principal principal) {
		this.name = principal.getName(X500Principal.RFC2253);
		this.length = this.name.length();
	}

	public int readHexByte(int p) {
		// Needs hex digits at both p and p+1. For example, '4','1' gives (4 << 4) + 1 = 65.
		if (p + 1 >= this.length) {
			MessageFormatUtil.throwIllegalStateWithValue(this.name, "Malformed DN: ");
			return 0;
		}
		int result;
		char c = this.chars[p];
		if (c >= '0' && c <= '9') {
			result = c - 48;
		} else if (c >= 'a' && c <= 'f') {
			result = c - 97 + 10;
		} else if (c >= 'A' && c <= 'F') {
			result = c - 65 + 10;
		} else {
			MessageFormatUtil.throwIllegalStateWithValue(this.name, "Malformed DN: ");
			return 0;
		}
		c = this.chars[p + 1];
		int low;
		if (c >= '0' && c <= '9') {
			low = c - 48;
		} else if (c >= 'a' && c <= 'f') {
			low = c - 97 + 10;
		} else if (c >= 'A' && c <= 'F') {
			low = c - 65 + 10;
		} else {
			MessageFormatUtil.throwIllegalStateWithValue(this.name, "Malformed DN: ");
			return 0;
		}
		return (result << 4) + low;
	}

	public char nextChar() {
		// Called with the cursor on the backslash. Special characters are returned as they are,
		// and anything else is read as a hex pair.
		this.cursor++;
		if (this.cursor == this.length) {
			MessageFormatUtil.throwIllegalStateWithValue(this.name, "Unexpected end of DN: ");
			return '\0';
		}
		char c = this.chars[this.cursor];
		switch (c) {
			case ' ':
			case '%':
			case '\\':
			case '_':
			case '"':
			case '#':
			case '*':
			case '+':
			case ',':
			case ';':
			case '<':
			case '=':
			case '>':
				return c;
			default:
				break;
		}
		int p = this.cursor;
		int b = this.readHexByte(p);
		// Leaves the cursor on the second hex digit, ready for the next backslash.
		this.cursor++;
		if (b < 128) {
			return (char) b;
		}
		// Lead bytes 192–223 start 2-byte sequences, 224–239 start 3-byte sequences and 240–247
		// start 4-byte sequences. The masked low bits are the top of the code point.
		if (b >= 192 && b <= 247) {
			int count;
			int result;
			if (b <= 223) {
				result = b & 0x1F;
				count = 1;
			} else if (b <= 239) {
				result = b & 0xF;
				count = 2;
			} else {
				result = b & 7;
				count = 3;
			}
			for (int i = 0; i < count; ++i) {
				this.cursor++;
				// Each continuation must be another backslash-escaped byte of the form 10xxxxxx;
				// anything else yields '?'. For example, \C3\A9 gives (3 << 6) + 0x29 = 0xE9.
				if (this.cursor != this.length && this.chars[this.cursor] == '\\') {
					this.cursor++;
					p = this.cursor;
					b = this.readHexByte(p);
					this.cursor++;
					if ((b & 0xC0) == 128) {
						result = (result << 6) + (b & 0x3F);
						continue;
					}
				}
				return '?';
			}
			return (char) result;
		}
		return '?';
	}

	public String nextKeyword() {
		// Skips leading spaces, and returns null when only spaces remain, which marks the end of
		// the name.
		while (this.cursor < this.length && this.chars[this.cursor] == ' ') {
			++this.cursor;
		}
		if (this.cursor == this.length) {
			return null;
		}
		this.keywordStart = this.cursor;
		this.cursor++;
		while (this.cursor < this.length && this.chars[this.cursor] != '='
				&& this.chars[this.cursor] != ' ') {
			++this.cursor;
		}
		if (this.cursor >= this.length) {
			MessageFormatUtil.throwIllegalStateWithValue(this.name, "Unexpected end of DN: ");
			return null;
		}
		this.keywordEnd = this.cursor;
		// Spaces between the keyword and '=' are skipped; keywordEnd stays at the first space so
		// they are not part of the keyword.
		if (this.chars[this.cursor] == ' ') {
			while (this.cursor < this.length && this.chars[this.cursor] != '='
					&& this.chars[this.cursor] == ' ') {
				this.cursor++;
			}
			if (this.chars[this.cursor] != '=' || this.cursor == this.length) {
				MessageFormatUtil.throwIllegalStateWithValue(this.name, "Unexpected end of DN: ");
				return null;
			}
		}
		this.cursor++;
		while (this.cursor < this.length && this.chars[this.cursor] == ' ') {
			this.cursor++;
		}
		// A keyword like OID.2.5.4.3 loses its 'OID.' prefix, so only the dotted number is
		// returned; the length check ensures something follows the prefix.
		if (this.keywordEnd - this.keywordStart > 4
				&& this.chars[this.keywordStart + 3] == '.'
				&& (this.chars[this.keywordStart] == 'O' || this.chars[this.keywordStart] == 'o')
				&& (this.chars[this.keywordStart + 1] == 'I' || this.chars[this.keywordStart + 1] == 'i')
				&& (this.chars[this.keywordStart + 2] == 'D' || this.chars[this.keywordStart + 2] == 'd')) {
			this.keywordStart += 4;
		}
		return new String(this.chars, this.keywordStart, this.keywordEnd - this.keywordStart);
	}
}
