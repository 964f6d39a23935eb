/*
 * Base RelativeLayout whose constructor pulls seven dependencies into its fields from the
 * application's Graph, and which offers resource-string helpers to subclasses.
 */
package com.torrifen.app;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.dagger.Graph;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import javax.inject.Inject;

public class InjectedView extends RelativeLayout {

    @Inject
    protected StartupApi startupApi;

    @Inject
    protected HoneytracksManager honeytracksManager;

    @Inject
    public CategoryManager categoryManager;

    @Inject
    public PlayerFeedback feedback;

    @Inject
    public AdsManager adsManager;

    @Inject
    public ErrorsManager errorsManager;

    @Inject
    public Computation computation;

    public InjectedView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout editors run views with isInEditMode true and without an AppController
        // application, so injection is skipped there and the fields stay null.
        if (!isInEditMode()) {
            getGraph(context).inject(this);
        }
    }

    final protected Graph getGraph(Context context) {
        // Assumes the application object is an AppController; any other Application class makes
        // this cast throw ClassCastException.
        return ((AppController) context.getApplicationContext()).graph();
    }

    public final String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public final String getString(@StringRes int resId,
                                   Object... formatArgs) {
        // Formatting goes through Utilities rather than this view's own resources, unlike the
        // one-argument overload.
        return Utilities.getString(resId, formatArgs);
    }
}
