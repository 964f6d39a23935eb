/*
 * Binds the views of a ShareHoldersView to its annotated fields through Butter Knife's finder, and
 * wires the tutorial button to the view's onClick. inject looks up each required view by id in
 * source and casts it to the field's declared type. reset clears those same fields again.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class ShareHoldersView$$ViewInjector<T extends com.torrifen.app.mainviews.ShareHoldersView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error; castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.full_price, "field 'fullPriceTextView'");
    target.fullPriceTextView = finder.castView(view, R.id.full_price, "field 'fullPriceTextView'");
    view = finder.findRequiredView(source, R.id.asset_banner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.asset_banner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.shareholders_100_value, "field 'shareholdersValue'");
    target.shareholdersValue = finder.castView(view, R.id.shareholders_100_value, "field 'shareholdersValue'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    // The tutorial button is looked up only so a listener can be attached and is never stored, so
    // reset has nothing to clear for it; the debouncing listener swallows rapid repeated taps.
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls every field that inject assigned so the target keeps no view references after unbinding;
   * the button's listener is left in place.
   */
  @Override public void reset(T target) {
    target.recycler = null;
    target.fullPriceTextView = null;
    target.bannerView = null;
    target.shareholdersValue = null;
    target.tutorialView = null;
  }
}
