/*
 * Binds WatchVideoActivity's views on top of what the parent binder binds for the base activity.
 * It stores the WatchVideoView field and attaches listeners so that watch_video_btn calls clicked
 * and watch_video_btn_button calls clickedButton. Both listeners are DebouncingOnClickListener
 * instances, which ignore a second click arriving before the first is handled. reset clears only
 * the view field and leaves the click listeners on their views.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.WatchVideoView;

public class WatchVideoActivity$$ViewInjector<T extends WatchVideoActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the base activity's fields first, so they exist before this class's
    // bindings.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.watchVideoView, "field 'view'");
    target.view = (WatchVideoView) finder.castView(view, R.id.watchVideoView, "field 'view'");
    view = finder.findRequiredView(source, R.id.watch_video_btn, "method 'clicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.watch_video_btn_button, "method 'clickedButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickedButton(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.view = null;
  }
}
