package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.DoubleOfferView;

public class DoubleOfferActivity$$ViewInjector<T extends DoubleOfferActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.double_offer_view, "field 'doubleOfferView'");
    target.doubleOfferView = (DoubleOfferView) finder.castView(view, R.id.double_offer_view, "field 'doubleOfferView'");
  }

  @Override public void reset(T target) {
    target.doubleOfferView = null;
  }
}
