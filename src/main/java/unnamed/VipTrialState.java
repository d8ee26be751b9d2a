package unnamed;

/**
 * 会员体验入口的显示状态，缓存一天
 */
public class VipTrialState {
    /**
     * 当前状态
     */
    public static final State state = new State();

    /**
     * 显示状态
     */
    public static class State {
        /**
         * 是否已从服务端获取
         */
        public boolean valid;

        /**
         * 是否显示会员体验入口
         */
        public boolean visible;

        /**
         * 上次获取的时间
         */
        public long lastUpdateTime;
    }
}
