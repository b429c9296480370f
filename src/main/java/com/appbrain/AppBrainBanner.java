package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appbrain.core.AdResponseWrapper;
import com.appbrain.core.AdViewFactory;
import com.appbrain.core.BannerConfig;
import com.appbrain.core.BannerConfigBuilder;
import com.appbrain.core.BannerResult;
import com.appbrain.core.DesignBanner;
import com.appbrain.core.PrefetchCache;
import com.appbrain.core.SingleAppBanner;

import ads.AdId;
import ads.BannerListener;
import app.proto.AdType;

/**
 * The SDK's banner view. Its layout attributes, in the namespace
 * http://schemas.android.com/apk/lib/com.appbrain (adid, design, colors, title, button,
 * appDesign), choose the ad id and the look. Once it has a size it asks the ad server for an app
 * ad and shows it, or the design banner when none comes. The SDK must be started first
 * (PromoHelper.init).
 */
public class AppBrainBanner extends FrameLayout {
    private final BannerConfigBuilder builder = new BannerConfigBuilder();
    private boolean requested;
    private BannerResult banner;

    public AppBrainBanner(Context context) {
        this(context, null);
    }

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        builder.readAttributes(attrs, isInEditMode());
    }

    public void setBannerListener(BannerListener listener) {
        builder.setListener(listener);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (!requested && width > 0 && height > 0 && !isInEditMode()) {
            requested = true;
            final BannerConfig config = builder.build();
            AdId adId = config.getAdId();
            PrefetchCache.getInstance().fetch(AdType.BANNER, adId == null ? null : adId.getId(), null,
                    response -> SingleAppBanner.load(
                            factory -> show(config, factory != null ? (AdViewFactory) factory
                                    : DesignBanner.create(getContext(), config)),
                            getContext(), config, (AdResponseWrapper) response));
        }
    }

    private void show(BannerConfig config, AdViewFactory factory) {
        BannerResult result = factory.createView(getWidth(), getHeight());
        if (result != null) {
            banner = result;
            removeAllViews();
            addView(result.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            config.notifyShow();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (banner != null) {
            if (visibility == VISIBLE) {
                banner.resume();
            } else {
                banner.pause();
            }
        }
    }
}
