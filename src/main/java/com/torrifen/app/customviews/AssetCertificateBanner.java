/*
 * Same shape as AssetBanner but built around a certificate banner: its layout holds a
 * BannerCertificateView, there is no presenter, and setupBanner passes the asset's venue together
 * with an owned-percent string and a colour.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class AssetCertificateBanner extends BaseView<BasePresenter> {
    @InjectView(R.id.banner)
    BannerCertificateView bannerView;

    public AssetCertificateBanner(Context context) {
        this(context, null);
    }

    public AssetCertificateBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetCertificateBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty, so the banner stays unset until setupBanner runs.
     */
    @Override
    protected void afterViews() {

    }

    @Override
    protected int contentId() {
        return R.layout.view_asset_certificate_banner;
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return null;
    }

    /**
     * ownedPercent arrives already formatted as text and colour as an int; both are forwarded
     * unchanged, with no formatting here.
     */
    public void setupBanner(AssetItem data, String ownedPercent, int colour) {
        bannerView.init(data.getVenue(), ownedPercent, colour);
    }
}
