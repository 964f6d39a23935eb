/*
 * Lets the user offer a price for part of a share holder's stake in an asset. bind stores the
 * holder's percent, passes the data to the presenter, fills the banner and user views, and sets
 * the seek bar to the full percent with the holder's amount as the price hint. Each seek bar move
 * recomputes the shares, their percentage label and the minimal price shown as hint, while the
 * edit text reformats typed digits. makeOffer sends the percentage and typed price to the
 * presenter only when the price exceeds that minimum.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.customviews.UserOfferView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.AssetOfferPresenter;

public final class AssetOfferView extends BaseView<AssetOfferPresenter> {
    @InjectView(R.id.view_user_offer)
    UserOfferView userView;
    @InjectView(R.id.asset_banner)
    AssetBanner assetBanner;
    @InjectView(R.id.seek_b)
    CustomSeekBar customSeekBar;
    @InjectView(R.id.offer_edit_text)
    EditText offerEditText;
    @InjectView(R.id.offer_percent)
    TextView offerPercentTextView;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.make_offer)
    CardView makeOffer;
    @InjectView(R.id.make_offer_button)
    ButtonTitleNumberIcon makeOfferLabel;
    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    /**
     * Percent held by the bound user, from computation.percent in bind; it is the seek bar maximum
     * and an input to calculateShares.
     */
    private float percent;
    /**
     * Threshold makeOffer rejects at or below: the user's full amount after bind, then recomputed
     * on every seek bar move.
     */
    private long minimalOffer;
    /**
     * Percentage for the current seek bar position, set by the seek bar listener and sent by
     * makeOffer.
     */
    private float sharesAsPercent;

    public AssetOfferView(Context context) {
        this(context, null);
    }

    public AssetOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetOfferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int contentId() {
        return R.layout.view_asset_offer;
    }

    @Override
    public void afterViews() {
        cashBalance.setText(Utilities.getCurrencyString(AppPreferences.getLong(PrefsKeys.CASH_BALANCE)));
        initProgressBar();

        Utilities.onKeyboardStatChange(this, new Utilities.OnKeyboardShowListener() {
            @Override
            public void onShow() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onHide() {

            }
        });

        offerEditText.addTextChangedListener(new TextWatcher() {
            String previousText;
            boolean updating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // updating blocks re-entry: setText below fires this watcher again, and without
                // the flag the nested call would format again and recurse.
                if (!updating) {
                    updating = true;

                    try {
                        // Non-digits such as commas are stripped before parsing, so "1,2345"
                        // becomes 12345 and is rewritten by Utilities.getStringNumber.
                        String unformatted = s.toString().replaceAll("[^0-9]", "");
                        long number = Long.parseLong(unformatted);
                        offerEditText.setText(Utilities.getStringNumber(number));
                    } catch (NumberFormatException ex) {
                        if (s.length() != 0) {
                            offerEditText.setText(previousText);
                        }
                    }

                    // setText resets the cursor, so it is put back at the end.
                    offerEditText.setSelection(offerEditText.length());
                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        customSeekBar.setSeekBarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shares for the new progress come from calculateShares with the bound percent;
                // their percentage drives both the label and the new minimum.
                long shares = customSeekBar.calculateShares(percent, progress);

                sharesAsPercent = computation.percentage(shares);

                updatePercentageLabels(sharesAsPercent, shares);
                calculateNewPrice(sharesAsPercent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void updatePercentageLabels(float sharesAsPercent, long shares) {
        offerPercentTextView.setText(getString(R.string.marketplace_offer_amount_for_x, Utilities.getPercentNumber(sharesAsPercent)));
        // The offer button is enabled only while at least one share is selected.
        makeOffer.setEnabled(shares > 0);
    }

    private void calculateNewPrice(float percentage) {
        long fullPrice = presenter.getFullPrice();
        // The minimum comes from the presenter's full price and the selected percentage through
        // computation.money, and is shown as the hint.
        minimalOffer = computation.money(fullPrice, percentage);

        String price = Utilities.getCurrencyString(minimalOffer);
        offerEditText.setHint(price);
    }

    @Override
    public AssetOfferPresenter onPresenterCreate() {
        return new AssetOfferPresenter(this);
    }

    public void bind(long futurePrice, ShareHoldersOwners.ShareHolderUser user, AssetItem assetInfo) {
        // percent is set first because setupSeekBar uses it as the maximum and the right label.
        this.percent = computation.percent(user);

        presenter.bind(futurePrice, user, assetInfo);

        assetBanner.setupBanner(assetInfo);
        userView.setData(0, user);
        userView.setFullPrice(futurePrice);

        userView.setData(0, user);
        long userAmount = computation.amount(user, futurePrice);

        this.minimalOffer = userAmount;

        offerEditText.setHint(Utilities.getCurrencyString(userAmount));

        setupSeekBar(percent);
    }

    private void setupSeekBar(float percentage) {
        customSeekBar.setMax(percentage);
        customSeekBar.setProgress(customSeekBar.getMax());
        customSeekBar.setRightLabelText(percentage);
    }

    @OnClick(R.id.make_offer)
    public void makeOffer() {
        float percent = this.sharesAsPercent;
        // The typed price, parsed back from its formatted currency text.
        long newPrice = Utilities.getNumberFromCurrencyString(offerEditText.getText());

        // The price must be strictly above minimalOffer: with a minimum of 500, typing 500 shows
        // the alert and 501 is sent.
        if (minimalOffer < newPrice) {
            presenter.makeOffer(percent, newPrice);
        } else {
            showInformDialog(getString(R.string.alert_title_ooops), Utilities.getString(R.string.asset_offer_minimum, Utilities.getCurrencyString(minimalOffer)), null);
        }

    }

    public void showEditTextError(CharSequence message) {
        offerEditText.setError(message);
    }
}
