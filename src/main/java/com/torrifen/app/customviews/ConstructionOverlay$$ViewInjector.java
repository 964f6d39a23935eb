/*
 * Binds three text views and a container of a ConstructionOverlay, and wires two buttons to its
 * finishNow and shortenPaperwork methods through debouncing click listeners. reset clears only the
 * four fields; the listeners stay on the buttons.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class ConstructionOverlay$$ViewInjector<T extends com.torrifen.app.customviews.ConstructionOverlay> implements Injector<T> {
  /**
   * target is final because the anonymous listeners capture it.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timer_text_view, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.timer_text_view, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.finish_cost, "field 'finishCost'");
    target.finishCost = finder.castView(view, R.id.finish_cost, "field 'finishCost'");
    view = finder.findRequiredView(source, R.id.shorten_text, "field 'shortenText'");
    target.shortenText = finder.castView(view, R.id.shorten_text, "field 'shortenText'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // The container is stored as a plain View, so no cast is needed.
    target.container = view;
    view = finder.findRequiredView(source, R.id.finish_now_button, "method 'finishNow'");
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // quick double tap does not call finishNow twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.finishNow();
        }
      });
    view = finder.findRequiredView(source, R.id.button_shorten, "method 'shortenPaperwork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.shortenPaperwork();
        }
      });
  }

  /**
   * The button listeners are not removed here and keep referencing the target.
   */
  @Override public void reset(T target) {
    target.timerView = null;
    target.finishCost = null;
    target.shortenText = null;
    target.container = null;
  }
}
