/*
 * The base view obtains a presenter through onPresenterCreate, and afterViews starts that
 * presenter's header fetch. fillWithDataFromPrefs writes four stored counts straight into the
 * labels without fetching anything.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.PropertiesStatsHeaderPresenter;

/**
 * Show basic header view, which informs user about
 * max limit of properties and paperworks,
 * also informs about how many properties user has.
 */
public class PropertiesStatsHeaderView extends BaseView {

    @InjectView(R.id.max_properties_amount)
    TextView maxPropertiesLabel;

    @InjectView(R.id.paperworks_pending_amount)
    TextView paperworksPendingLabel;

    @InjectView(R.id.max_paperworks_amount)
    TextView maxPaperworkLabel;

    @InjectView(R.id.properties_owned_amount)
    TextView ownedPropertiesLabel;

    /**
     * Protected so a subclass can supply another presenter, but invalidateData casts to
     * PropertiesStatsHeaderPresenter, so any replacement must be that type or a subclass of it.
     */
    protected PropertiesStatsHeaderPresenter createPresenter() {
        return new PropertiesStatsHeaderPresenter(this);
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public PropertiesStatsHeaderView(Context context) {
        this(context, null);
    }

    public PropertiesStatsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertiesStatsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts a fetch as soon as the base view calls this hook, so the header requests fresh data
     * on its first setup.
     */
    @Override
    protected void afterViews() {
        invalidateData();
    }

    @Override
    protected
    @LayoutRes
    int contentId() {
        return R.layout.view_properties_stats_header;
    }

    /**
     * Can be called again later to repeat the fetch through the same presenter.
     */
    public void invalidateData() {
        ((PropertiesStatsHeaderPresenter) presenter).fetchHeaderData();
    }

    /**
     * Call to fill the views with data from prefs instead of fetching new one.
     */
    public void fillWithDataFromPrefs() {
        long maxProperties = AppPreferences.getLong(PrefsKeys.PSH_MAX_PROPERTIES);
        long paperworksPending = AppPreferences.getLong(PrefsKeys.PSH_PAPERWORKS_PENDING);
        long maxPaperwork = AppPreferences.getLong(PrefsKeys.PSH_MAX_PAPERWORK);
        long propertiesOwned = AppPreferences.getLong(PrefsKeys.PSH_PROPERTIES_OWNED);

        // The counts are shown as plain digits, with no grouping or formatting.
        maxPropertiesLabel.setText(String.valueOf(maxProperties));
        paperworksPendingLabel.setText(String.valueOf(paperworksPending));
        maxPaperworkLabel.setText(String.valueOf(maxPaperwork));
        ownedPropertiesLabel.setText(String.valueOf(propertiesOwned));
    }

    /**
     * Left empty; nothing here depends on the presenter being ready.
     */
    @Override
    protected void afterPresenter() {

    }


}
