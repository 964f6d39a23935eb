/*
 * Shows an ownership certificate for a bought asset and lets the user share it as an image or
 * leave the screen. bind must run first: it keeps the caller's activity, which the later buttons
 * finish and the share path uses for its toast, cache directory and chooser. bind also asks the
 * presenter to load data and fills the layout. When AppController.isTrumpet() is true, the banner
 * is hidden and the asset's name, joined address and ownership text are shown. Otherwise the
 * banner gets the ownership percentage and the venue category colour, which also tints the top
 * bar.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.customviews.AssetCertificateBanner;
import com.torrifen.app.customviews.BaseTextView;
import com.torrifen.app.customviews.ButtonCardView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.AssetsBuyCertificatePresenter;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.CircleTransformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AssetsBuyCertificateView extends BaseView {

    @InjectView(R.id.asset_banner) AssetCertificateBanner assetCertificateBanner;
    @InjectView(R.id.player_image) ImageView playerImage;
    @InjectView(R.id.purchase_info) TextView purchaseInfoTextView;
    @InjectView(R.id.timer_text_view) BaseTextView timerTextView;
    @InjectView(R.id.top_bar) ImageView topBar;
    @InjectView(R.id.share_screen_button) ButtonCardView shareScreenButton;
    @InjectView(R.id.share_screen) BaseTextView shareScreen;
    @InjectView(R.id.laterScreenButton) ButtonCardView laterScreenButton;
    @InjectView(R.id.laterScreen) BaseTextView laterScreen;
    @InjectView(R.id.turorial) TutorialView tutorialView;
    /**
     * Set only by bind; the later, laterScreen and share handlers all read it, so bind has to
     * precede any of those clicks.
     */
    private Activity passedActivity;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public AssetsBuyCertificateView(Context context) {
        this(context, null);
    }

    public AssetsBuyCertificateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsBuyCertificateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentId() {
        return R.layout.view_assets_certificate;
    }

    @Override
    protected void afterViews() {
    }

    private void setTutorialView() {
        // The overlay shows while the stored tutorial step is 4 or below. Nothing here advances
        // the step, so every bind shows it again while the step stays in that range.
        if (AppPreferences.getLong(PrefsKeys.TUTORIAL_STATUS) <= 4L) {
            tutorialView.setVisibility(VISIBLE);
            tutorialView.setTutorialText(getString(R.string.tutorial_ownership_certificate));
        }
    }

    @OnClick(R.id.tutorialButton)
    public void onClick() {
        tutorialView.setVisibility(GONE);
    }

    public void bind(AssetItem assetItem, float percentage, float percent, Activity activity) {
        this.passedActivity = activity;
        // Shown ownership is the user's share of the asset × (computation.getOwnagePercent / 100)
        // + percent. For example, a 75 share with 40 gives 30, and adding a percent of 2 gives 32
        // before getPercentNumber formats it.
        String percentageValueOfOwnership = Utilities.getPercentNumber(getPercentageOfOwnage(assetItem) * (computation.getOwnagePercent(assetItem) / 100.0F) + percent);
        String color = assetItem.getVenue().getCategory().getColour();
        ((AssetsBuyCertificatePresenter) presenter).loadData();
        setTutorialView();
        if (AppController.isTrumpet()) {
            setOwnsInfoText(Utilities.getPercentNumber(getPercentageOfOwnage(assetItem) * (computation.getOwnagePercent(assetItem) / 100.0F) + percent));
            assetCertificateBanner.setVisibility(GONE);
            ((BaseTextView)findViewById(R.id.asset_name)).setText(assetItem.getVenue().getName());
            BaseTextView addressView = (BaseTextView)findViewById(R.id.asset_address);
            String address = "";
            // Each part passes through addToAddress, which adds a comma only once text is already
            // present. Street "High St 5", postal code "" and city "Town" join to "High St 5,
            // Town".
            address += addToAddress(address, assetItem.getVenue().getAddress().getStreet());
            address += addToAddress(address, assetItem.getVenue().getAddress().getPostalCode());
            address += addToAddress(address, assetItem.getVenue().getAddress().getCity());
            address += addToAddress(address, assetItem.getVenue().getAddress().getCountry());
            addressView.setText(address);
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // this branch needs a valid category colour string.
            assetCertificateBanner.setupBanner(assetItem, percentageValueOfOwnership, Color.parseColor(color));
            topBar.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Returns the text to append, not the new address. A part of length 0 or 1 becomes "" and is
     * dropped. A longer part gets ", " in front only when the address is already longer than one
     * character, so the first kept part has no leading comma.
     */
    private String addToAddress(String address, String addition) {
        if(addition.length() > 1) {
            if(address.length() > 1) {
                return ", " + addition;
            }
        } else {
            addition = "";
        }
        return addition;
    }

    private float getPercentageOfOwnage(AssetItem assetItem) {
        float fraction = 0;
        // Guards the division: when nobody owns any shares, the result stays 0 instead of becoming
        // NaN.
        if ((assetItem.getOwned().getOthers()) + (assetItem.getOwned().getSelf()) > 0) {
            // Gives self as a percentage of all owned shares, computed in float so fractions
            // survive. Self 3 and others 1 give 100 × 3 / 4 = 75; self 1 of 3 gives 33.33.
            fraction = 100L * assetItem.getOwned().getSelf();
            fraction /= (assetItem.getOwned().getOthers()) + (assetItem.getOwned().getSelf());
        }
        return fraction;
    }

    private void setOwnsInfoText(String ownedPercent) {
        timerTextView.setText(getString(R.string.purchase_owns, ownedPercent));
    }

    public void setPlayerName(String name) {
        purchaseInfoTextView.setText(name);
    }

    public void loadPlayerImage(Details userInfo) {
        // Picasso loads the photo, crops it to a circle, scales it to the image view's bounds and
        // shows the person placeholder if loading fails.
        AppController.getInstance().picasso().load(userInfo.getPhoto()).transform(new CircleTransformation()).fit().error(R.drawable.ic_placeholder_person).into(playerImage);
    }

    protected AssetsBuyCertificatePresenter createPresenter() {
        return new AssetsBuyCertificatePresenter(this);
    }

    @OnClick(R.id.share_screen_button)
    public void shareScreenButton() {
        takeAndShareScreenshot();
    }

    @OnClick(R.id.share_screen)
    public void shareScreen() {
        takeAndShareScreenshot();
    }

    @OnClick(R.id.laterScreenButton)
    public void laterScreenButton() {
        passedActivity.finish();
    }

    @OnClick(R.id.laterScreen)
    public void laterScreen() {
        passedActivity.finish();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void takeAndShareScreenshot() {
        // A null capture leads only to the warning toast, and no share intent is built.
        Bitmap bitmap = getProperPartToCapture();
        if (bitmap == null) {
            Toast.makeText(passedActivity, getString(R.string.certificate_capture_warning), Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            FileOutputStream outputStream;
            try {
                // The file name is fixed, so each share overwrites the previous picture in the
                // activity's external cache directory.
                File file = new File(passedActivity.getExternalCacheDir(),
                        "picture.jpg");
                outputStream = new FileOutputStream(file);
                // The bitmap is written as JPEG at quality 80, and the stream is closed before the
                // URI is handed out so the file is complete. The bitmap is recycled right after
                // and must not be touched again.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.close();
                bitmap.recycle();
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                passedActivity.startActivity(Intent.createChooser(share, getString(R.string.share_image)));
            } catch (IOException e) {
                // A write failure shows the same warning as a failed capture.
                Toast.makeText(passedActivity, getString(R.string.certificate_capture_warning), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    private Bitmap getProperPartToCapture() {
        View rootView = findViewById(R.id.certificate_screen);
        // Enabling the drawing cache lets the view render into a bitmap. createBitmap copies that
        // bitmap because disabling the cache right after releases it. Returns null when no cache
        // bitmap is available.
        rootView.setDrawingCacheEnabled(true);
        Bitmap cache = rootView.getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
