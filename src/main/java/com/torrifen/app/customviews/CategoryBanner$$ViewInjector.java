/*
 * Binds the banner view of a CategoryBanner by resource id and clears the field on reset.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class CategoryBanner$$ViewInjector<T extends com.torrifen.app.customviews.CategoryBanner> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id makes inject fail, naming bannerView in
    // the message.
    view = finder.findRequiredView(source, R.id.banner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner, "field 'bannerView'");
  }

  @Override public void reset(T target) {
    target.bannerView = null;
  }
}
