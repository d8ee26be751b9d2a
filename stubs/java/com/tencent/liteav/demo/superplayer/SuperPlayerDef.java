/*
 * Stand-in for the LiteAV player SDK's definitions (com.tencent.liteav.demo.superplayer.SuperPlayerDef),
 * which no registry serves: the modes, states and orientations the app compares against.
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    /** 播放器的显示方式 */
    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    /** 播放状态 */
    public enum PlayerState {
        PLAYING, PAUSE, LOADING, END
    }

    /** 视频画面方向 */
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }
}
