package com.bytedance.sdk.openadsdk;

/** Stand-in (service) for Pangle's dislike (close reason) callback. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
