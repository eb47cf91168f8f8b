package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (service) for Pangle's ad loader: every load answers on the main looper, as the network
 * SDK would, with placeholder ads.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored and neither onError nor onTimeout ever fires here, while Pangle can
     * end a splash load with either.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        PlaceholderAd.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        PlaceholderAd.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Always exactly adCount ads and never onError, unlike Pangle, which may return fewer
            // or fail.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
