/*
 * Stand-in for the LiteAV player SDK's play model (com.tencent.liteav.demo.superplayer.SuperPlayerModel),
 * which no registry serves: holds what the app hands the player.
 */
package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;

public class SuperPlayerModel {
    public String title = "";
    public String url = "";
    public DynamicWaterConfig dynamicWaterConfig;
    private SuperPlayerDef.Orientation orientation = SuperPlayerDef.Orientation.LANDSCAPE;

    public void setOrientation(SuperPlayerDef.Orientation orientation) {
        this.orientation = orientation;
    }

    public SuperPlayerDef.Orientation getOrientation() {
        return orientation;
    }
}
