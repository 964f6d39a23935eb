/*
 * Shows the same row as UserShareHolderItem, with the same fields, price handling and setData, but
 * inflates the view_user_offer layout; that layout must supply every view that setData writes.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.R;

public class UserOfferView extends UserShareHolderItem {

    public UserOfferView(Context context) {
        this(context, null);
    }

    public UserOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOfferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentView() {
        return R.layout.view_user_offer;
    }

}
