package unnamed;

/**
 * GF(2) 上的矩阵：每行按位存于 int 数组（每个 int 32 列）
 */
public final class MatrixResult {

    public int numRows;

    public int numColumns;

    /**
     * 每行的 int 个数
     */
    public int length;

    public int[][] matrix;

    public MatrixResult() {
    }
}
