/*
 * On the first click of a label's layout, lays an anchor text view exactly over the label inside a
 * RelativeLayout container. It then passes the anchor to ViewHelper.attach with a CardHolder made
 * from this listener, LocalizedStrings entry 17 and the label's current text. The overlay's
 * margins come from summing view offsets from the label up to the container.
 */
package com.appbrain.core;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.FittingTextView;
import app.ui.ViewHelper;

/**
 * Click listener that places a text view over the label's area within the container.
 */
final class TooltipClickListener implements View.OnClickListener {
  final TextView anchor;
  final TextView label;
  final RelativeLayout container;
  final ViewHelper helper;

  TooltipClickListener(TextView anchor, FittingTextView label,
      RelativeLayout container, ViewHelper helper) {
    this.anchor = anchor;
    this.label = label;
    this.container = container;
    this.helper = helper;
  }

  @Override
  public final void onClick(View v) {
    TextView pointerContainer = anchor;
    // An anchor that already has a parent was added by an earlier click, so repeat clicks do
    // nothing, and addView is never given a view that already has a parent.
    if (pointerContainer.getParent() != null) {
      // We have already added the pointer
      return;
    }
    TextView descriptionContainer = label;
    ViewGroup parentView = (ViewGroup) descriptionContainer.getParent();
    // Walk up to the container, summing the label's offsets to get its margins within it.
    int leftRelative = descriptionContainer.getLeft();
    int topRelative = descriptionContainer.getTop();
    // The right and bottom gaps are measured from the label's edges to its parent's size; a label
    // at left 10 and right 90 in a parent 120 wide gives a left of 10 and a right of 30.
    int rightRelative = parentView.getWidth() - descriptionContainer.getRight();
    int bottomRelative = parentView.getHeight() - descriptionContainer.getBottom();
    // The label must sit inside container; otherwise the walk reaches a parent that is null or not
    // a ViewGroup.
    while (parentView != container) {
      ViewGroup nextParentView = (ViewGroup) parentView.getParent();
      leftRelative += parentView.getLeft();
      topRelative += parentView.getTop();
      rightRelative += nextParentView.getWidth() - parentView.getRight();
      bottomRelative += nextParentView.getHeight() - parentView.getBottom();
      parentView = nextParentView;
    }
    RelativeLayout.LayoutParams pointerContainerParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    pointerContainerParams.leftMargin = leftRelative;
    pointerContainerParams.topMargin = topRelative;
    pointerContainerParams.rightMargin = rightRelative;
    pointerContainerParams.bottomMargin = bottomRelative;
    pointerContainer.setLayoutParams(pointerContainerParams);
    container.addView(pointerContainer);
    pointerContainer.requestLayout();
    Resources resources = container.getResources();
    String language = resources.getConfiguration().locale.getLanguage();
    String description = descriptionContainer.getText().toString();
    CardHolder dismiss = new CardHolder(this, LocalizedStrings.get(language, 17),
        description);
    ViewHelper.attach(pointerContainer, 0, 0, 0, 0, dismiss);
  }
}
