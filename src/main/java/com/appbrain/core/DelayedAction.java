/*
 * Runnable that branches on kind. Kind 0 refreshes a RedirectScreen and may show its ad. Any other
 * kind shows a long toast, with the argument used as the Context.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class DelayedAction implements Runnable {
  final Object target;
  final Object argument;
  public final int kind;

  public DelayedAction(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        RedirectScreen screen = (RedirectScreen) target;
        screen.initIfNeeded();
        RedirectScreen.refresh(screen);
        // While AdManager isn't ready the loading view is made visible, and that also blocks the
        // ad check below, which needs the loading view not visible.
        if (!AdManager.isReady()) {
          screen.loadingView.setVisibility(View.VISIBLE);
        }
        if (!screen.isDone() && screen.loadingView.getVisibility() != View.VISIBLE) {
          boolean ready = IntentLauncher.matchesUrl(screen.getAdId(), (String) argument, screen.keyword);
          if (ready) {
            screen.showAd();
          }
        }
        break;
      default:
        Toast.makeText((Context) argument, "The AppBrain SDK requires changes to your ProGuard config!",
            Toast.LENGTH_LONG).show();
        break;
    }
  }
}
