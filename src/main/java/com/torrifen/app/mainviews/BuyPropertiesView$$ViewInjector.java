/*
 * Binds the views of a BuyPropertiesView from a layout source: each view is looked up by id, cast
 * to its field's type and stored on the target, and two of them get debounced click listeners that
 * call back into the target. inject has to run before the target touches these fields, and reset
 * nulls the four fields again so the target stops holding the views.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.customviews.TutorialView;

public class BuyPropertiesView$$ViewInjector<T extends com.torrifen.app.mainviews.BuyPropertiesView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.psh, "field 'headerView'");
    target.headerView = (PropertiesStatsHeaderView) finder.castView(view, R.id.psh, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = (TutorialView) finder.castView(view, R.id.turorial, "field 'tutorialView'");
    // The map view is stored without a cast because its field is a plain View, and the same view
    // also carries the click handler for mapClick.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView' and method 'mapClick'");
    target.mapView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.mapClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'clicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // clicked gets the tapped view so the receiver can tell the button apart by its id.
          target.clicked(clickedView);
        }
      });
  }

  /**
   * The tutorial button has no field, so it has nothing to clear here.
   */
  @Override public void reset(T target) {
    target.recycler = null;
    target.headerView = null;
    target.tutorialView = null;
    target.mapView = null;
  }
}
