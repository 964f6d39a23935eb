package com.torrifen.app.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class PromoActivity$$ViewInjector<T extends PromoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promo_image, "field 'promoImage' and method 'close'");
    target.promoImage = (ImageView) finder.castView(view, R.id.promo_image, "field 'promoImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void reset(T target) {
    target.promoImage = null;
  }
}
