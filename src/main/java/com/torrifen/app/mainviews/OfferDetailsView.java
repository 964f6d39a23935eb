/*
 * Shows one property offer and lets the owner open the buyer's portfolio, accept the offer or
 * reject it. setModel fills the banner, buyer name and photo, share percentage, amount and tax
 * line. It also stores the item that the three click handlers read, so it must run before any
 * button is used. Accepting and rejecting both wrap the stored item in an AcceptRejectOffer and
 * pass it to PropertyOfferPresenter.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.PropertyOfferPresenter;
import com.torrifen.app.misc.CircleTransformation;
import com.torrifen.app.misc.Routing;

public class OfferDetailsView extends BaseView{

    @InjectView(R.id.banner)
    BannerView bannerView;

    @InjectView(R.id.user_icon)
    ImageView userIcon;

    @InjectView(R.id.user_name)
    TextView userName;

    @InjectView(R.id.property_offer_for_amount)
    TextView offerForAmount;

    @InjectView(R.id.property_item_offer_for_amount_value)
    TextView offerForAmountValue;

    @InjectView(R.id.property_offer_tax)
    TextView tax;

    /**
     * Set only by setModel. Each click handler dereferences it, so it is null until then.
     */
    private PropertyOfferItem modelItem;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public OfferDetailsView(Context context) {
        this(context, null);
    }

    public OfferDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Binds the fields and click handlers through the generated injector. Every id it looks up
        // must already be present in this view's hierarchy at this point.
        ButterKnife.inject(this);
    }

    @Override
    protected void afterViews() {

    }

    @Override
    protected int contentId() {
        return R.layout.view_property_offer_details;
    }


    protected PropertyOfferPresenter createPresenter() {
        return new PropertyOfferPresenter(this);
    }

    /**
     * The item is stored before the banner and data are filled, and the click handlers use it
     * later.
     */
    public void setModel(PropertyOfferItem model) {
        this.modelItem = model;
        setupBanner(model);
        setData(model);
    }

    private void setData(PropertyOfferItem model) {
        // computation works out the buyer's share percentage from the offer, and the offer text
        // shows it.
        float shares = computation.sharesPercent(model);

        userName.setText(model.getBuyerName());
        loadBuyerPhoto(model.getBuyerPhoto());
        offerForAmount.setText(model.getPropertyItem().getVenue().getName());
        offerForAmount.setText(getString(R.string.global_offer_for_x, Utilities.getPercentNumber(shares)));
        offerForAmountValue.setText(Utilities.getCurrencyString(model.getAmount()));

        tax.setText(Utilities.getString(R.string.global_tax, -10));
    }

    /**
     * Picasso loads the photo URL into userIcon cropped to a circle, and shows the white
     * placeholder if the load fails.
     */
    private void loadBuyerPhoto(String buyerPhoto) {
        AppController.getInstance().picasso().load(buyerPhoto).error(R.drawable.ic_placeholder_white)
                .transform(new CircleTransformation()).into(userIcon);
    }

    private void setupBanner(PropertyOfferItem model) {
        // The banner is built from the venue's category and name.
        bannerView.init(model.getPropertyItem().getVenue().getCategory(), model.getPropertyItem().getVenue().getName());
    }

    @OnClick(R.id.users_portfolio_button)
    void onViewUserPortfolio() {
        // Routing builds the intent from the buyer's id and name, with null as its third value.
        // This view's context starts the activity.
        Intent intent = Routing.startPlayersPortfolioActivity(getContext(), modelItem.getBuyerId(), modelItem.getBuyerName(), null);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.accept_offer_button)
    void onAcceptOfferClick() {
        // Accept and reject build the same request from the stored item, and only the presenter
        // method called differs.
        AcceptRejectOffer offer = new AcceptRejectOffer(modelItem);
        ((PropertyOfferPresenter) presenter).acceptOffer(offer);
    }

    @OnClick(R.id.reject_offer_button)
    void onRejectOfferClick() {
        AcceptRejectOffer offer = new AcceptRejectOffer(modelItem);
        ((PropertyOfferPresenter) presenter).rejectOffer(offer);
    }
}
