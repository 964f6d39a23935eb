package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class PortfolioDetailsView$$ViewInjector<T extends PortfolioDetailsView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property, "field 'propertyContainer'");
    target.propertyContainer = finder.castView(view, R.id.property, "field 'propertyContainer'");
    view = finder.findRequiredView(source, R.id.boost_rent, "field 'boostRent' and method 'onBoostRentClicked'");
    target.boostRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBoostRentClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.sell, "method 'onSellClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSellClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.shareholders, "method 'onShareholdersClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onShareholdersClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'onTutorialClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onTutorialClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.propertyContainer = null;
    target.boostRent = null;
    target.tutorialView = null;
  }
}
