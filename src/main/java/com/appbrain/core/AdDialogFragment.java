/*
 * Shows an ad screen as a non-fullscreen dialog fragment, with a ScreenPresenter building the view
 * and receiving the lifecycle events. The content view is wrapped by Screen.wrapWithBorder both
 * when it is created and after configuration changes. The dialog is registered with AdManager as
 * it is made.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.appbrain.AppBrainActivity;

import app.storage.Scheduler;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class AdDialogFragment extends DialogFragment implements ScreenHost {
  final ScreenPresenter controller = new ScreenPresenter();

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  public boolean isFinishing() {
    // When Scheduler allows it, the same fragment arguments are relaunched in AppBrainActivity and
    // true is returned; otherwise false.
    if (Scheduler.canStart(getActivity())) {
      AppBrainActivity.launch(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public void close() {
    dismissAllowingStateLoss();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public boolean isClosed() {
    return !isAdded();
  }

  @Override
  public final void onConfigurationChanged(android.content.res.Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Dialog d = getDialog();
    View view = controller.getView();
    // Either can be null before the dialog or view exists; the existing view is rewrapped rather
    // than rebuilt.
    if (d != null && view != null) {
      d.setContentView(Screen.wrapWithBorder(view));
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    ScreenDialog dialog = new ScreenDialog(this, getActivity());
    AdManager.register(dialog);
    return dialog;
  }

  @Override
  public final android.view.View onCreateView(
      android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    return Screen.wrapWithBorder(controller.createView(this, savedInstanceState));
  }

  @Override
  public final void onDestroy() {
    // The presenter's teardown callbacks run before super, while onResume notifies it after super.
    controller.onDestroy();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    controller.onPause();
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    controller.onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    controller.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onStop() {
    controller.onStop();
    super.onStop();
  }
}
