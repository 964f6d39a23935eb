/*
 * Binds seven fields of a DailyRewardView from a layout source by id, casting each one to its
 * field's type. The background image is also given a debounced click listener that calls
 * clickedImage, and the button, which has no field, is given one that calls click. inject must run
 * before the target reads these fields, and reset nulls all seven fields afterwards, leaving the
 * button's listener in place since no field refers to it.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class DailyRewardView$$ViewInjector<T extends com.torrifen.app.mainviews.DailyRewardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.day, "field 'dayText'");
    target.dayText = (TextView) finder.castView(view, R.id.day, "field 'dayText'");
    view = finder.findRequiredView(source, R.id.reward, "field 'rewardText'");
    target.rewardText = (TextView) finder.castView(view, R.id.reward, "field 'rewardText'");
    view = finder.findRequiredView(source, R.id.coin, "field 'coin'");
    target.coin = (ImageView) finder.castView(view, R.id.coin, "field 'coin'");
    view = finder.findRequiredView(source, R.id.text, "field 'nextText'");
    target.nextText = (TextView) finder.castView(view, R.id.text, "field 'nextText'");
    // This view is both stored in dailyBackgroundImage and wired to clickedImage, so a single
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.daily_background_image, "field 'dailyBackgroundImage' and method 'clickedImage'");
    target.dailyBackgroundImage = (ImageView) finder.castView(view, R.id.daily_background_image, "field 'dailyBackgroundImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.clickedImage();
        }
      });
    // The button is looked up only to attach its listener, so no cast is needed.
    view = finder.findRequiredView(source, R.id.button, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.click();
        }
      });
  }

  /**
   * Only the seven bound fields are cleared.
   */
  @Override public void reset(T target) {
    target.container = null;
    target.image = null;
    target.dayText = null;
    target.rewardText = null;
    target.coin = null;
    target.nextText = null;
    target.dailyBackgroundImage = null;
  }
}
