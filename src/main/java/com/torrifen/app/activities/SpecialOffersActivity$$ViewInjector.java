/*
 * Binds the required special_offers_view into specialOffersView after the parent injector's
 * bindings, and on reset clears the field after the parent has cleared its own.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class SpecialOffersActivity$$ViewInjector<T extends SpecialOffersActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.special_offers_view, "field 'specialOffersView'");
    target.specialOffersView = finder.castView(view, R.id.special_offers_view, "field 'specialOffersView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.specialOffersView = null;
  }
}
