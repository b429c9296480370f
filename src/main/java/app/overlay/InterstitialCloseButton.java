/*
 * Builds a frame that holds a centred image button for closing an interstitial overlay. A flag
 * picks the icon: on Lollipop or later, "white" or "black" loads the matching drawable from the
 * runtime's resources, and every other case uses the platform dialog-button image. Padding and
 * size come from CloseButtonOptions in dp and are converted to pixels. Another flag can add a
 * fade-in. A tap on the frame or the button reaches onClick, which records close reason 2 on the
 * listener's OverlayController and finishes that controller's activity.
 */
package app.overlay;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.client.ClientServices;
import app.client.FlagRegistry;
import app.core.AdsRuntime;

import com.google.android.gms.ads.impl.R;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.Flag;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    /**
     * The inner button that shows the icon, reached from package code through getCloseButton.
     */
    private final ImageButton closeButton;
    private final CloseListener listener;

    public InterstitialCloseButton(Activity context, CloseButtonOptions options, CloseListener listener) {
        super(context);
        this.listener = listener;
        // The frame and the button both route clicks here, so a tap in the padding also closes.
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.closeButton = imageButton;
        String icon = (String) FlagRegistry.current().get(Flag.CLOSE_BUTTON_ICON);
        boolean lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        Drawable drawable = null;
        // Before Lollipop the platform image is used whatever the flag says, as it is for a null,
        // empty or "default" value.
        if (!lollipopOrLater || TextUtils.isEmpty(icon) || "default".equals(icon)) {
            imageButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            // When no Resources object is available, the code falls back to the platform image.
            Resources resources = AdsRuntime.resourceHolder().getResources();
            if (resources != null) {
                try {
                    // Any value other than "white" or "black" leaves drawable null, which selects
                    // the fallback.
                    if ("white".equals(icon)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(icon)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    AdsLogger.warn("Close button resource not found, falling back to default.");
                }
                if (drawable != null) {
                    imageButton.setImageDrawable(drawable);
                    // CENTER draws the drawable at its own size inside the padded area, without
                    // scaling it.
                    imageButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    imageButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                imageButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        // A transparent background removes the button's own, so only the icon and padding show.
        imageButton.setBackgroundColor(Color.TRANSPARENT);
        imageButton.setOnClickListener(this);
        int left = ClientServices.screenUtil().dpToPixels(context, options.leftPadding);
        // Top padding is always zero; only the left, right and bottom paddings come from the
        // options.
        int top = ClientServices.screenUtil().dpToPixels(context, 0);
        int right = ClientServices.screenUtil().dpToPixels(context, options.rightPadding);
        int bottom = ClientServices.screenUtil().dpToPixels(context, options.bottomPadding);
        imageButton.setPadding(left, top, right, bottom);
        imageButton.setContentDescription("Interstitial close button");
        // Example: an icon size of 32 and paddings of 8 give width from 48 and height from 40, before
        // they are converted to pixels.
        int width = ClientServices.screenUtil().dpToPixels(context,
                options.iconSize + options.leftPadding + options.rightPadding);
        // Height adds only the bottom padding, to match the zero top padding.
        int height = ClientServices.screenUtil().dpToPixels(context, options.iconSize + options.bottomPadding);
        addView(imageButton, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        // The fade duration is in milliseconds; zero or a negative value shows the button at once.
        long fadeInMillis = (Long) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_IN_MILLIS);
        if (fadeInMillis > 0) {
            FadeInListener fadeListener = null;
            // Without this flag the animation runs with a null listener.
            if ((Boolean) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_LISTENER)) {
                fadeListener = new FadeInListener(this);
            }
            // The button starts fully transparent and animates to opaque over fadeInMillis.
            imageButton.setAlpha(0.0f);
            imageButton.animate().alpha(1.0f).setDuration(fadeInMillis).setListener(fadeListener);
        }
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            OverlayController controller = (OverlayController) listener;
            // The listener is treated as an OverlayController, and its closeReason is set to 2
            // before its activity is finished.
            controller.closeReason = 2;
            controller.activity.finish();
        }
    }

    static ImageButton getCloseButton(InterstitialCloseButton button) {
        return button.closeButton;
    }

    public final void setCloseButtonHidden(boolean hidden) {
        ImageButton imageButton = this.closeButton;
        if (hidden) {
            imageButton.setVisibility(View.GONE);
            // The animation is cancelled only when the flag allows a fade-in, so a hidden button
            // does not keep animating.
            if ((Long) FlagRegistry.current().get(Flag.CLOSE_BUTTON_FADE_IN_MILLIS) > 0) {
                imageButton.animate().cancel();
                imageButton.clearAnimation();
            }
            return;
        }
        // Showing the button only restores visibility; it does not start the fade-in again.
        imageButton.setVisibility(View.VISIBLE);
    }
}
