/*
 * Shows the bid screen for one marketplace item: the user's cash balance, the share percentage for
 * sale, the current highest bid and a field for typing an offer. The constructor binds the layout
 * views, afterViews fills in the balance and adds the keyboard and text listeners, and setData
 * supplies the item and fills the remaining texts. The offer field's text is rewritten as a
 * grouped number while it is typed and parsed back when the user bids; the bid then goes to the
 * inherited presenter. setData must be called before any bid, because onBidClicked reads the
 * item's venue and auction.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.MarketplaceDetailsPresenter;

import java.math.BigInteger;

public class MarketplaceDetailsView extends BaseView {

    @InjectView(R.id.banner)
    BannerView banner;
    @InjectView(R.id.percentage_to_bid_value)
    TextView percentageToBid;
    @InjectView(R.id.highest_bid_value)
    TextView highestBidValue;
    @InjectView(R.id.bid_amount_for_percent)
    TextView bidAmountForPercent;
    @InjectView(R.id.offer_edit_text)
    EditText offerEditText;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    /**
     * Stays null until setData runs, and fillViews, setupBanner and onBidClicked all dereference
     * it.
     */
    private MarketplaceItem item;
    /**
     * Share percentage computed from the item in setData and shown in two of the texts.
     */
    private float percentage;

    @Override
    protected BasePresenter onPresenterCreate() {
        // Goes through createPresenter, which is protected, so a subclass can supply a different
        // presenter.
        return createPresenter();
    }

    public MarketplaceDetailsView(Context context) {
        this(context, null);
    }

    public MarketplaceDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketplaceDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding after the super constructor means the annotated fields are null until this line.
        ButterKnife.inject(this);
    }

    @Override
    protected int contentId() {
        return R.layout.view_marketplace_details;
    }

    @Override
    protected void afterViews() {
        cashBalance.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
        // When the soft keyboard appears, the scroll view jumps to its bottom; the hide callback
        // does nothing.
        Utilities.onKeyboardStatChange(this, new Utilities.OnKeyboardShowListener() {
            @Override
            public void onShow() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onHide() {
            }
        });
        // Reformats the typed amount as a grouped number, restoring the previous text on invalid input
        offerEditText.addTextChangedListener(new TextWatcher() {
            String previousText;
            // Calling setText inside onTextChanged fires this watcher again, and this flag makes
            // that nested call return without doing anything.
            boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isUpdating) {
                    isUpdating = true;
                    try {
                        // Removes every non-digit before parsing, so "12a3" becomes 123, which
                        // getStringNumber then formats.
                        long number = Long.parseLong(s.toString().replaceAll("[^0-9]", ""));
                        offerEditText.setText(Utilities.getStringNumber(number));
                    } catch (NumberFormatException e) {
                        // A NumberFormatException means no digits remain or the value is too large
                        // for a long. Empty text is left as it is; any other text is replaced by
                        // the text from before the edit, so a digit that would overflow is
                        // rejected.
                        if(s.length() != 0) offerEditText.setText(previousText);
                    }
                    // setText moves the cursor to the start, so it is put back at the end to let
                    // the user keep typing.
                    offerEditText.setSelection(offerEditText.length());
                    isUpdating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected MarketplaceDetailsPresenter createPresenter() {
        return new MarketplaceDetailsPresenter(this);
    }

    public void setData(MarketplaceItem item) {
        this.item = item;
        // computation is inherited; percentage must be set here before fillViews formats it.
        percentage = computation.percentageSharesForSale(item);
        setupBanner();
        fillViews();
    }

    private void fillViews() {
        percentageToBid.setText(getString(R.string.global_percentage, percentage));
        bidAmountForPercent.setText(getString(R.string.marketplace_offer_bid_amount_for_x, percentage));
        String currencyString = Utilities.getCurrencyString(item.getHighestBid());
        highestBidValue.setText(currencyString);
        // The highest bid also serves as the hint in the empty offer field.
        offerEditText.setHint(currencyString);
    }

    private void setupBanner() {
        banner.init(item.getVenue());
    }

    @OnClick(R.id.button_bid)
    void onBidClicked() {
        try {
            // If the field's text cannot be parsed, the exception is caught below and an alert is
            // shown instead of placing a bid.
            long amount = Utilities.getNumberFromCurrencyString(offerEditText.getText());
            BigInteger amountToSend = BigInteger.valueOf(amount);
            // The amount is logged as a "bid" action before the presenter is asked to send it.
            feedback.action("bid", ""+amount);
            ((MarketplaceDetailsPresenter) presenter).makeABid(item.getVenue().getId(), item.getAuction().getId(), amountToSend);
        } catch (NumberFormatException e) {
            showAlert();
        }

    }

    public void showAlert() {
        // Shows the error on the field itself and logs a "bid" action with the value "error".
        offerEditText.setError(getString(R.string.alert_message_enter_bid));
        feedback.action("bid", "error");
    }
}
