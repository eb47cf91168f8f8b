package com.bytedance.sdk.openadsdk;

/** Stand-in (service) for Pangle's ad constants. */
public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES, GAME_GIFT_BONUS
    }
}
