/*
 * Shows one shareholder as a row with the holder's share as a percent, an amount derived from that
 * share and the full price, the name and a round photo. The current player's row is highlighted.
 * setData reads the value stored by setFullPrice, so setFullPrice must be called first or the
 * amount is computed with the default of zero.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.CircleTransformation;

public class UserShareHolderItem extends BaseItemView<ShareHoldersOwners.ShareHolderUser> {

    @InjectView(R.id.user)
    ViewGroup background;
    @InjectView(R.id.user_position)
    TextView userPosition;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.user_amount)
    TextView userAmount;

    /**
     * Whole price that the shares refer to; it stays zero until setFullPrice is called.
     */
    private long fullPrice = 0L;

    public UserShareHolderItem(Context context) {
        super(context, null);
    }

    public UserShareHolderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserShareHolderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected int contentView() {
        return R.layout.view_user_item;
    }

    public void setFullPrice(long fullPrice) {
        this.fullPrice = fullPrice;
    }

    @Override
    public void setData(int position, ShareHoldersOwners.ShareHolderUser item) {
        userAmount.setText(Utilities.getCurrencyString(computation.amount(item, fullPrice)));
        userName.setText(item.getName());
        userPosition.setText(Utilities.getPercentNumberWithSign(computation.percent(item)));

        // bg and textColor start as resource ids for the others style and switch to the self style
        // on a player id match. They are then overwritten with the resolved color values from
        // color().
        int bg = R.color.rank_others;
        int textColor = R.color.text_black;
        if(AppPreferences.getString(PrefsKeys.PLAYER_ID).equals(item.getPlayerId())) {
            bg = R.color.rank_self;
            textColor = R.color.text_white;
        }

        textColor = color(textColor);
        bg = color(bg);

        // Sets the resolved color value directly, where UserItemView sets a color resource
        // instead.
        background.setBackgroundColor(bg);

        userPosition.setTextColor(textColor);
        userAmount.setTextColor(textColor);
        userName.setTextColor(textColor);

        // A missing or failed photo shows the gray placeholder.
        AppController.getInstance().picasso()
                .load(item.getPhoto())
                .transform(new CircleTransformation())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(userIcon);
    }
}
