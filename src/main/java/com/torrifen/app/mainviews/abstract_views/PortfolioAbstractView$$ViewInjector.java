/*
 * Binds a portfolio view's fields to views found in its layout by id and routes clicks on the map
 * view to mapClick; reset clears those references again.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class PortfolioAbstractView$$ViewInjector<T extends PortfolioAbstractView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the quoted description in its message, when the id is
        // absent, so the layout must contain recycler, progress_bar and map.
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = (CircularProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mapView' and method 'mapClick'");
        target.mapView = view;
        // The debouncing listener drops rapid repeated clicks; mapClick is called on the target
        // virtually, so a subclass override takes effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mapClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // After reset these fields are null, so the target must not touch its views until inject
        // runs again.
        target.recycler = null;
        target.progressBar = null;
        target.mapView = null;
    }
}
