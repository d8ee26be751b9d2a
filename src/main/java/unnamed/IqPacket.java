/*
 * Adds an iq type, defaulting to GET, to a ResultItem, with an enum that maps each type to its
 * attribute text.
 */
package unnamed;

/**
 * iq 报文：请求（get、set）或应答（result、error）
 */
public class IqPacket extends ResultItem {
    public Type type = Type.GET;

    public enum Type {
        GET("get"), SET("set"), RESULT("result"), ERROR("error");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * 按属性值取类型，未知或为空时返回 null
         */
        public static Type fromString(String value) {
            if (value == null) {
                return null;
            }
            // Lowercasing lets "Result" or "SET" match; any value that is not one of the four
            // returns null, so callers must handle null.
            String lower = value.toLowerCase();
            for (Type type : values()) {
                if (type.value.equals(lower)) {
                    return type;
                }
            }
            return null;
        }
    }
}
