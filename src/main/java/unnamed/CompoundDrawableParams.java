package unnamed;

/**
 * TextView 四周图标的参数：各边图标的资源、图标宽高（像素或尺寸资源）、着色、间距和内容描述
 */
public final class CompoundDrawableParams {
    /** 起始边图标资源 */
    public Integer a;
    /** 末尾边图标资源 */
    public Integer b;
    /** 底边图标资源 */
    public Integer c;
    /** 顶边图标资源 */
    public Integer d;
    /** 从右到左布局 */
    public boolean e;
    /** 内容描述 */
    public CharSequence f;
    /** 图标与文字间距（像素） */
    public Integer g;
    /** 图标宽（像素） */
    public Integer h;
    /** 图标高（像素） */
    public Integer i;
    /** 间距尺寸资源 */
    public Integer j;
    /** 着色 */
    public Integer k;
    /** 图标宽尺寸资源 */
    public Integer l;
    /** 图标高尺寸资源 */
    public Integer m;
    /** 图标边长尺寸资源（宽高都未给时用） */
    public Integer n;
}
