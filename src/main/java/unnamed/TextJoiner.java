package unnamed;

import java.util.List;

/**
 * 拼接文字的小工具
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    /**
     * 前缀后接数字，如 join(3, "index ") 为 "index 3"
     */
    public static String join(int value, String prefix) {
        return prefix + value;
    }

    /**
     * 把字符 c 作为一个字符串加入列表，返回 current 加 step 后的字符
     */
    public static int addChar(char c, List list, char current, int step) {
        list.add(String.valueOf(c));
        return current + step;
    }
}
