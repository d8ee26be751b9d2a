/*
 * Stand-in for the LiteAV player SDK's player view (com.tencent.liteav.demo.superplayer.SuperPlayerView),
 * which no registry serves. The renderer is not rebuilt: this view draws nothing and decodes nothing.
 * It keeps the mode and play state the app asks for and reports them to the registered callback.
 * Playback needs the SDK's licence; the stand-in holds none, so playWithModelNeedLicence reports
 * the licence error and does not play (the check stays in force).
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {

    /** 播放器未取得有效 licence 时报告的错误码 */
    public static final int ERROR_LICENCE_INVALID = -5;

    /** 播放器回调 */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlayProgress(long current, long duration, long playable);

        void onPlayPause();

        void onPlayEnd();

        void onPlaying();

        void onShowCacheListClick();

        void onError(int code);
    }

    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerModel model;
    private long position;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    /** 播放前校验 licence：此替身没有 licence，故报错且不播放 */
    public void playWithModelNeedLicence(SuperPlayerModel model) {
        this.model = model;
        this.position = 0;
        playerState = SuperPlayerDef.PlayerState.END;
        if (callback != null) {
            callback.onError(ERROR_LICENCE_INVALID);
        }
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = playerMode;
        playerMode = mode;
        if (callback == null) {
            return;
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onStartFloatWindowPlay();
        }
    }

    public void seek(int seconds) {
        position = seconds;
        if (callback != null && playerState != SuperPlayerDef.PlayerState.END) {
            callback.onPlayProgress(position, 0, 0);
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            if (callback != null) {
                callback.onPlaying();
            }
        }
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING || playerState == SuperPlayerDef.PlayerState.LOADING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            if (callback != null) {
                callback.onPlayPause();
            }
        }
    }

    public void resetPlayer() {
        playerState = SuperPlayerDef.PlayerState.END;
        playerMode = SuperPlayerDef.PlayerMode.WINDOW;
        model = null;
        position = 0;
    }

    public void release() {
        playerState = SuperPlayerDef.PlayerState.END;
    }
}
