package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.Venue;

/**
 * Header of a purchase certificate: the venue banner in the category's colour with the share the player owns.
 */
public class BannerCertificateView extends BannerView {

    public BannerCertificateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Venue venue, String ownedPercent, int colour) {
        init(venue);
        setBackgroundColor(colour);
        text.setText(Utilities.getString(R.string.purchase_owns, ownedPercent));
    }
}
