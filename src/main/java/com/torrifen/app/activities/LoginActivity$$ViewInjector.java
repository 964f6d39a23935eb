/*
 * Binds LoginActivity's four view fields from the inflated layout and clears them again. Each id
 * is looked up as a required view and cast to the field's type, so a missing id or a different
 * widget type fails during inject and not later at first use. reset nulls the same four fields so
 * the views can be released.
 */
package com.torrifen.app.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.customviews.IndicatorView;
import com.torrifen.app.customviews.SplashScreenView;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name is what the error message shows when the id is missing or the cast
    // fails.
    target.pager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'pager'"), R.id.view_pager, "field 'pager'");
    target.companyLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.companyLogo, "field 'companyLogo'"), R.id.companyLogo, "field 'companyLogo'");
    target.splashScreen = (SplashScreenView) finder.castView((View) finder.findRequiredView(source, R.id.splashScreen, "field 'splashScreen'"), R.id.splashScreen, "field 'splashScreen'");
    target.indicator = (IndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'indicator'"), R.id.view_pager_indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.companyLogo = null;
    target.splashScreen = null;
    target.indicator = null;
  }
}
