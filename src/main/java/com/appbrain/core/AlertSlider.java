/*
 * Adds a tagged horizontal bar with a title and a close glyph to the bottom of an activity's
 * content FrameLayout, and tracks the bars through weak references. showAlertDelayed posts the
 * display on the main looper, waiting 200 ms after an earlier dismissal. hideAlerts removes every
 * tracked bar, sets the dismissed flag and reports the close through ResponseUtils.markClosed.
 * resetDismissed clears that flag, so the next alert shows without delay.
 */
package com.appbrain.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.proto.RecordMessage;

/**
 * Shows alert messages in a slider at the bottom of an activity.
 */
public final class AlertSlider {
  /**
   * Bound to the main looper, so posted show tasks run on the UI thread.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());
  static boolean dismissed;
  /**
   * Weak references let detached bars and their activities be collected; the list is created on
   * the first show and emptied by hideAlerts.
   */
  static ArrayList<WeakReference<View>> alertViews;

  private static StateListDrawable createBackground(int normalColor, int pressedColor) {
    StateListDrawable drawable = new StateListDrawable();
    // The pressed state is added first because a StateListDrawable uses the first matching entry,
    // and the empty state set matches any state.
    drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
    drawable.addState(new int[0], new ColorDrawable(normalColor));
    return drawable;
  }

  static void resetDismissed() {
    dismissed = false;
  }

  static void showAlert(Activity activity, RecordMessage message, boolean animate) {
    boolean found = false;
    View content = activity.findViewById(android.R.id.content);
    // If the content view is anything but a FrameLayout, no alert is shown.
    ViewGroup contentView = content instanceof FrameLayout
          ? (FrameLayout) content
          : null;
    if (contentView != null) {
      int childIndex = 0;

      // Scans the children for a view tagged as an alert bar, so at most one bar is added per
      // content view.
      while(true){
        if (childIndex < contentView.getChildCount()) {
          Object tag = contentView.getChildAt(childIndex).getTag();
          if (tag == null){
            childIndex++;
            continue;
          }

          if(tag.equals("appbrain.internal.AppAlertSliderManager")){
            found = true;
            break;
          } else{
            childIndex++;
          }
        } else {
          found = false;
          break;
        }
      }

      if (!found) {
        int level = message.getLevel();
        AlertColors colors = new AlertColors();
        // Levels 0 and 1 get fixed palettes; any other level leaves every color at 0.
        if (level != 0) {
          if (level == 1) {
            colors.backgroundColor = Color.BLACK;
            colors.textColor = -855638017;
            colors.buttonColor = -860111941;
          }
        } else {
          colors.backgroundColor = Color.WHITE;
          colors.textColor = -872415232;
          colors.buttonColor = -867941308;
        }

        // 50 dp is both the bar's minimum height and the close glyph's width, making the close
        // target square.
        int height = DpConverter.toPxInt(50.0F);
        TextView titleView = new TextView(activity);
        titleView.setPadding(DpConverter.toPxInt(16.0F), DpConverter.toPxInt(4.0F),
            DpConverter.toPxInt(16.0F), DpConverter.toPxInt(4.0F));
        titleView.setText(message.getTitle());
        // The color stored as backgroundColor is the text color of the title and glyph, while
        // textColor fills the bar itself.
        titleView.setTextColor(colors.backgroundColor);
        TextView closeView = new TextView(activity);
        // 28 dip for the close glyph.
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0F);
        closeView.setTextColor(colors.backgroundColor);
        closeView.setBackground(createBackground(0, colors.buttonColor));
        closeView.setGravity(Gravity.CENTER);
        closeView.setText("\u00d7");
        closeView.setOnClickListener(new AlertCloseListener(message));
        LinearLayout slider = new LinearLayout(activity);
        slider.setTag("appbrain.internal.AppAlertSliderManager");
        slider.setOrientation(LinearLayout.HORIZONTAL);
        slider.setBackground(createBackground(colors.textColor, colors.buttonColor));
        slider.setBaselineAligned(false);
        slider.setGravity(Gravity.CENTER_VERTICAL);
        slider.setMinimumHeight(height);
        // Zero width with weight 1 gives the title all the width the close glyph leaves.
        slider.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        slider.addView(closeView, new LinearLayout.LayoutParams(height, LinearLayout.LayoutParams.MATCH_PARENT));
        // Only alerts with a description react to taps on the bar.
        if (message.hasDescription()) {
          slider.setOnClickListener(new AlertClickListener(activity, message));
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        contentView.addView(slider, params);
        if (alertViews == null) {
          alertViews = new ArrayList<>();
        }

        alertViews.add(new WeakReference<>(slider));
        if (animate) {
          // Moves the bar from one bar height below its place up to its place, sliding it in from
          // the bottom edge.
          TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
              Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
          animation.setDuration(200L);
          animation.setAnimationListener(new SlideInListener());
          slider.startAnimation(animation);
        }

      }
    }
  }

  /**
   * Shows an alert, delayed by 200 ms if an alert was dismissed before.
   */
  static void showAlertDelayed(Activity activity, RecordMessage message) {
    long delay;
    if (dismissed) {
      delay = 200L;
    } else {
      delay = 0L;
    }

    // The task captures the dismissed flag as it is at posting time.
    handler.postDelayed(new DialogShowTask(activity, message, dismissed), delay);
  }

  /**
   * Removes all shown alert sliders, sliding visible ones out, and reports the dismissal.
   */
  static void hideAlerts(RecordMessage message, boolean clicked) {
    ArrayList<WeakReference<View>> views = alertViews;
    if (views != null) {
      for (WeakReference<View> reference : views) {
        View view = reference.get();
        if (view != null) {
          // A running slide-in is cancelled before the bar is removed.
          if (view.getAnimation() != null) {
            view.getAnimation().cancel();
          }

          if (view.getParent() != null) {
            if (view.isShown()) {
              Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                  Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
              animation.setDuration(200L);
              view.startAnimation(animation);
            }

            ((ViewGroup) view.getParent()).removeView(view);
          }
        }
      }

      alertViews.clear();
    }

    // Set even when no bar was tracked, so the next showAlertDelayed waits 200 ms.
    dismissed = true;
    ResponseUtils.markClosed(message, clicked);
  }
}
