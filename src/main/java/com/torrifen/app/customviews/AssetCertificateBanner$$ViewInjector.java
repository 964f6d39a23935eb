/*
 * Binds AssetCertificateBanner's BannerCertificateView field to R.id.banner, the same id
 * AssetBanner uses, with a failure naming the field if it is absent or mistyped; reset clears it.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class AssetCertificateBanner$$ViewInjector<T extends AssetCertificateBanner> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.bannerView = (BannerCertificateView) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'bannerView'"), R.id.banner, "field 'bannerView'");
    }

    @Override
    public void reset(T target) {
        target.bannerView = null;
    }
}
