/*
 * Describes one primitive array type by its length, the byte size of each element, and a way to
 * create a new zero-filled array; BYTES handles byte[] and INTS handles int[].
 */
package unnamed;

/**
 * 一种基本类型数组的长度、元素大小和创建
 */
public interface ArrayTypeAdapter {

    /**
     * The array must be of the adapter's type, or the cast throws ClassCastException.
     */
    int getArrayLength(Object array);

    /**
     * 每个元素占的字节数
     */
    int getElementSizeInBytes();

    /**
     * For example, INTS.newArray(3) returns a zeroed int[3], which takes 12 bytes at 4 bytes per
     * element.
     */
    Object newArray(int length);

    /**
     * byte 数组
     */
    ArrayTypeAdapter BYTES = new ArrayTypeAdapter() {
        @Override
        public int getArrayLength(Object array) {
            return ((byte[]) array).length;
        }

        @Override
        public int getElementSizeInBytes() {
            return 1;
        }

        @Override
        public Object newArray(int length) {
            return new byte[length];
        }
    };

    /**
     * int 数组
     */
    ArrayTypeAdapter INTS = new ArrayTypeAdapter() {
        @Override
        public int getArrayLength(Object array) {
            return ((int[]) array).length;
        }

        @Override
        public int getElementSizeInBytes() {
            return 4;
        }

        @Override
        public Object newArray(int length) {
            return new int[length];
        }
    };
}
