package app.overlay;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.client.ClientServices;
import app.client.FlagRegistry;
import app.core.AdsRuntime;

import com.google.android.gms.ads.impl.R;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.AdsLogger;

/**
 * Wraps the close ImageButton in a clickable frame, so a tap on the padding or on the frame both
 * close the overlay through onClick.
 */
public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    private final ImageButton closeButton;
    private final CloseListener listener;

    public InterstitialCloseButton(Activity context, CloseButtonOptions options, CloseListener listener2) {
        super(context);
        this.listener = listener2;
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.closeButton = imageButton;
        String imageUrl = (String) FlagRegistry.current().get(Flag.CLOSE_BUTTON_ICON);
        boolean lollipopOrLater = Build.VERSION.SDK_INT >= 21;
        Drawable drawable = null;
        // 17301527 is android.R.drawable.btn_dialog
        if (!lollipopOrLater || TextUtils.isEmpty(imageUrl) || "default".equals(imageUrl)) {
            imageButton.setImageResource(17301527);
        } else {
            Resources resources = AdsRuntime.resourceHolder().getResources();
            if (resources != null) {
                // A missing resource is logged rather than thrown. The button then falls back to
                // the platform icon below.
                try {
                    if ("white".equals(imageUrl)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(imageUrl)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException unused) {
                    AdsLogger.warn("Close button resource not found, falling back to default.");
                }
                // Any flag value other than "white" or "black" leaves drawable null and takes the
                // default branch.
                if (drawable != null) {
                    imageButton.setImageDrawable(drawable);
                    imageButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    imageButton.setImageResource(17301527);
                }
            } else {
                imageButton.setImageResource(17301527);
            }
        }
        // Color 0 removes the button's own background, so only the icon and padding show.
        imageButton.setBackgroundColor(0);
        imageButton.setOnClickListener(this);
        int left = ClientServices.screenUtil().dpToPixels(context, options.leftPadding);
        // Top padding is always 0, so the height below adds only the bottom padding to the icon
        // size.
        int top = ClientServices.screenUtil().dpToPixels(context, 0);
        int right = ClientServices.screenUtil().dpToPixels(context, options.rightPadding);
        int bottom = ClientServices.screenUtil().dpToPixels(context, options.bottomPadding);
        imageButton.setPadding(left, top, right, bottom);
        imageButton.setContentDescription("Interstitial close button");
        // Example: an icon size of 32 and paddings of 8 give width from 48 and height from 40, before
        // they are converted to pixels.
        int width = ClientServices.screenUtil().dpToPixels(context,
                options.iconSize + options.leftPadding + options.rightPadding);
        int height = ClientServices.screenUtil().dpToPixels(context, options.iconSize + options.bottomPadding);
        // 17 is Gravity.CENTER, which centres the sized button inside this frame.
        addView(imageButton, new FrameLayout.LayoutParams(width, height, 17));
        long longValue = ((Long) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_IN_MILLIS)).longValue();
        // A positive flag value is the fade-in length in milliseconds. Zero or less shows the
        // button at once.
        if (longValue > 0) {
            FadeInListener fadeListener = null;
            if (((Boolean) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_LISTENER)).booleanValue()) {
                fadeListener = new FadeInListener(this);
            }
            imageButton.setAlpha(0.0f);
            imageButton.animate().alpha(1.0f).setDuration(longValue).setListener(fadeListener);
        }
    }

    @Override
    public final void onClick(View view) {
        // The listener is cast to OverlayController. The close reason is set before finish() so it
        // is recorded before the activity tears down.
        CloseListener listener = this.listener;
        if (listener != null) {
            OverlayController controller = (OverlayController) listener;
            controller.closeReason = 2;
            controller.activity.finish();
        }
    }

    static ImageButton getCloseButton(InterstitialCloseButton button) {
        return button.closeButton;
    }

    /**
     * Passing true hides the button with GONE and false shows it with VISIBLE.
     */
    public final void setCloseButtonVisible(boolean hidden) {
        ImageButton imageButton = this.closeButton;
        if (hidden) {
            imageButton.setVisibility(8);
            // The fade is cancelled only when one was started, so a hidden button cannot be faded
            // back in.
            if (((Long) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_IN_MILLIS)).longValue() > 0) {
                imageButton.animate().cancel();
                imageButton.clearAnimation();
                return;
            }
            return;
        }
        imageButton.setVisibility(0);
    }
}
