/*
 * Binds DashboardViewPager's pager, tab strip, tutorial overlay and tutorial button from its
 * inflated content, and clears them in reset. A missing id makes findRequiredView fail with an
 * error naming the quoted field.
 */
package com.torrifen.app.mainviews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.misc.SlidingTabLayout;

public class DashboardViewPager$$ViewInjector<T extends DashboardViewPager> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.sliding_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'tutorialButton'");
    target.tutorialButton = finder.castView(view, R.id.tutorialButton, "field 'tutorialButton'");
  }

  /**
   * No parent reset is called here; only these four fields are cleared, and any listeners already
   * set on the views stay in place.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabLayout = null;
    target.tutorialView = null;
    target.tutorialButton = null;
  }
}
