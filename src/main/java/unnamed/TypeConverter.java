package unnamed;

/**
 * 把 T 类型的值转换为 R 类型
 */
public interface TypeConverter<T, R> {

    R convert(T input);
}
