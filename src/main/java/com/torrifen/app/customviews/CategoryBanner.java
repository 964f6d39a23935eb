/*
 * Wraps a BannerView in a BaseView that has no presenter; setupBanner passes an asset's venue to
 * the banner's init.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class CategoryBanner extends BaseView<BasePresenter> {

    @InjectView(R.id.banner)
    BannerView bannerView;

    public CategoryBanner(Context context) {
        this(context, null);
    }

    public CategoryBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        // The view runs without a presenter; callers drive it only through setupBanner.
        return null;
    }

    @Override
    protected int contentId() {
        // This layout is the one the injector searches for the banner id.
        return R.layout.view_asset_banner;
    }

    @Override
    protected void afterViews() {

    }

    /**
     * asset must be non-null, as getVenue is called on it directly.
     */
    public void setupBanner(final AssetItem asset) {
        bannerView.init(asset.getVenue());
    }

}
