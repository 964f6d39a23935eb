/*
 * Binds DoubleOfferView's description and price text views and wires the cancel and acknowledge
 * buttons to finish and ok. Both click listeners are DebouncingOnClickListener instances, which
 * drop a repeat tap that arrives before the previous click has been handled.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class DoubleOfferView$$ViewInjector<T extends DoubleOfferView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.finish();
      }
    });
    view = finder.findRequiredView(source, R.id.acknowledge, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.ok();
      }
    });
  }

  /**
   * Only the two text fields are cleared; the button listeners set in inject remain on their
   * views.
   */
  @Override public void reset(T target) {
    target.description = null;
    target.price = null;
  }
}
