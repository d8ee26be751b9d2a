package unnamed;

/**
 * 项目提供者
 */
public interface ItemProvider
{
	/**
	 * 创建数据项
	 */
	Item create();
}
