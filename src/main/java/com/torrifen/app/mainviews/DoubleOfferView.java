/*
 * Shows a one-off offer that doubles a coin bundle's reward and starts its purchase through a
 * BankPresenter. setData turns the bundle's sku into the matching double-offer sku and fills in
 * the texts, or closes the hosting activity when the sku is not a coin bundle. The acknowledge
 * button buys that rewritten sku. The list-related BankViewI methods do nothing here.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BankViewI;
import com.torrifen.app.mainviews.presenters.BankPresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;

import java.util.List;

public class DoubleOfferView extends BaseView implements BankViewI {

    /**
     * Holds the rewritten sku after setData; ok passes it to the presenter.
     */
    private String sku;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @InjectView(R.id.description)
    TextView description;

    @InjectView(R.id.price)
    TextView price;

    public DoubleOfferView(Context context) {
        this(context, null);
    }

    public DoubleOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentId() {
        return R.layout.view_double_offer;
    }

    protected BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    public void setData(BankPrice bankPrice) {
        sku = bankPrice.getSku();
        // The sku is lowercased before the test, so the coin bundle name resource matches whatever
        // the case of the sku.
        if (sku.toLowerCase().contains(Utilities.getString(R.string.inapp_purchase_coin_bundle_name))) {
            // pick double offer name
            sku = String.format(Utilities.getString(R.string.inapp_purchase_bundle_name), Utilities.getString(R.string.inapp_purchase_double_offer_bundle_name)+sku.charAt(sku.length()-1));
            // The reward is doubled as a long, so 500 coins are described as 1000.
            description.setText(Utilities.getString(R.string.double_offer_description, bankPrice.getReward() * 2L));
            price.setText(Utilities.getString(R.string.double_offer_price, bankPrice.getGooglePrice()));
        } else{
            finish();
        }
    }

    @OnClick(R.id.cancel_button)
    public void finish() {
        ((Activity)getContext()).finish();
    }

    @OnClick(R.id.acknowledge)
    public void ok() {
        ((BankPresenter) presenter).makePurchase(sku);
    }

    @Override
    public void toggleProgressBar(boolean toggle) {

    }

    @Override
    public void updateAdapter(List<BankPrice> items, List<BankPrice> coins) {

    }

    @Override
    public void hideRecyclerView() {

    }

    @Override
    public void showRecyclerView() {

    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public List<BankPrice> getItems() {
        return null;
    }

    @Override
    public void hideRefreshView() {
    }

    @Override
    public void updateAdapter(List<BankPrice> bankPrices) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the view leaves the window and reattached after it
        // returns; the null checks cover a presenter that does not exist yet.
        if (presenter != null) {
            ((BankPresenter) presenter).detached();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            ((BankPresenter) presenter).attached(this);
        }
    }

    /**
     * Activity results are passed straight to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((BankPresenter) presenter).handleActivityResult(requestCode, resultCode, data);
    }

}
