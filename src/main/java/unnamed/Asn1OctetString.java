/*
 * A primitive ASN.1 item that wraps a byte array. Equality and hashing compare the array contents
 * through ByteArrays, toString renders the bytes as hex, and encoding writes them as one value.
 */
package unnamed;

import java.io.IOException;

public final class Asn1OctetString extends Item {
	public final byte[] _value;

	public Asn1OctetString(byte[] bArr) {
		// The caller's array reference is stored as given, so later changes to that array show
		// through in equality, hashing and encoding.
		this._value = bArr;
	}

	@Override // unnamed.Item
	public final boolean asn1Equals(Item item) {
		if (!(item instanceof Asn1OctetString)) {
			return false;
		}
		Asn1OctetString asn1OctetString = (Asn1OctetString) item;
		return ByteArrays.areEqual(this._value, asn1OctetString._value);
	}

	@Override
	public final int hashCode() {
		return ByteArrays.hashCode(this._value);
	}

	@Override
	public final String toString() {
		return HexStrings.toHexString(this._value);
	}

	@Override // unnamed.Item
	public final void encodeTo(Asn1Writer asn1Writer) throws IOException {
		asn1Writer.writeValue(18, this._value);
	}

	@Override // unnamed.Item
	public final int encodedLength() {
		byte[] bArr = this._value;
		// The total size is one tag byte, plus the length field from DerLength.encodedSize, plus
		// the content bytes. For 5 content bytes it is 1 + encodedSize(5) + 5.
		return DerLength.encodedSize(bArr.length) + 1 + bArr.length;
	}

	@Override // unnamed.Item
	public final boolean isConstructed() {
		return false;
	}
}
