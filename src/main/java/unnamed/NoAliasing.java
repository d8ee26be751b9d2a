package unnamed;

/**
 * 标记接口：实现者不与其他实例共享可变状态
 */
public interface NoAliasing {
}
