/*
 * Drives the sign-up screen. The view creates a RegisterPresenter, registers it in the constructor
 * and again on each resume, and sends each login button (Google, Foursquare, Facebook, guest) to a
 * presenter call. The presenter calls back into the public methods to pick a Google account, show
 * the guest and terms dialogs, switch to end-guest mode or open the main activity. Activity
 * results other than the Play Services update code go back to the presenter. On destroy the
 * presenter is unregistered and then detached.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.AccountPicker;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.BuildConfig;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.presenters.RegisterPresenter;
import com.torrifen.app.misc.Routing;

public class RegisterView extends BaseView {
    /**
     * Update playservice request id
     */
    public static final int REQUEST_GOOGLE_PLAY_UPDATE = 0x4321;

    @InjectView(R.id.guest_frame)
    LinearLayout guestButton;

    @InjectView(R.id.background)
    ImageView backgroundImageView;

    @InjectView(R.id.title)
    TextView titleView;

    public RegisterView(Context context) {
        this(context, null);
    }

    public RegisterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((RegisterPresenter) presenter).register();
    }

    @Override
    protected int contentId() {
        // Layout resource handed to the base view; it must contain every id that the injector
        // looks up.
        return R.layout.view_register;
    }

    @Override
    protected void afterViews() {
        final Context context = getContext();
        // Uses the injected titleView, so it relies on injection having run before afterViews.
        AppController.FONT.Lovelo.init(titleView, Typeface.BOLD);

        // token login panel, only for dev versions
        if (BuildConfig.VERSION_NAME.toLowerCase().contains("dev")) {
            final RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.container);

            LinearLayout mainLl = new LinearLayout(context);
            mainLl.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mainLl.setOrientation(LinearLayout.VERTICAL);
            mainLl.setBackgroundColor(getResources().getColor(R.color.primary_blue));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final EditText editText = new EditText(context);
            editText.setHint("Enter token here");
            editText.setLayoutParams(lp);
            mainLl.addView(editText);

            Button btn = new Button(context);
            btn.setGravity(Gravity.CENTER);
            btn.setText("Login");
            btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores whatever text was typed, even empty, as the auth token before the
                    // main activity starts.
                    AppPreferences.putString(PrefsKeys.AUTH_TOKEN, editText.getText().toString());
                    context.startActivity(MainActivity.createIntent(context));
                    ((Activity) context).finish();
                }
            });

            mainLl.addView(btn);

            mainContainer.addView(mainLl);
        }
    }

    @OnClick(R.id.connect_google)
    public void connectGoogle() {
        ((RegisterPresenter) presenter).connectGoogle();
    }


    @OnClick(R.id.guest_frame)
    public void signupGuestFrame() {
        // Clears the end-guest flag before the presenter shows its guest dialog; signupGuest below
        // does exactly the same for the other guest button.
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, false);
        ((RegisterPresenter) presenter).showGuestDialog();
    }

    @OnClick(R.id.sign_up_guest)
    public void signupGuest() {
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, false);
        ((RegisterPresenter) presenter).showGuestDialog();
    }

    @OnClick(R.id.connect_forsquare)
    public void connectFoursquare() {
        ((RegisterPresenter) presenter).connectFoursquareCode();
    }

    @OnClick(R.id.connect_facebook)
    public void connectFacebook() {
        ((RegisterPresenter) presenter).connectFacebook();
    }

    @Override
    protected RegisterPresenter onPresenterCreate() {
        return new RegisterPresenter(this);
    }

    public void startMainActivity() {
        // Finishing after the start keeps the register screen from returning on back.
        final Activity activity = (Activity) getContext();
        if (null != activity) {
            activity.startActivity(MainActivity.createIntent(activity));
            activity.finish();
        }
    }

    public void pickUserAccount() {
        // Limits the chooser to Google accounts; the true argument makes the picker prompt even
        // when only one account exists.
        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                accountTypes, true, null, null, null, null);
        final Context context = getContext();
        // startActivityForResult needs an Activity; the picked account comes back through
        // onActivityResult with REQUEST_CODE_PICK_ACCOUNT, which is forwarded to the presenter.
        if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, Routing.REQUEST_CODE_PICK_ACCOUNT);
        } else {
            // Any other context is reported through feedback instead of launching the picker.
            feedback.error(new RuntimeException("No context for register"));
        }
    }


    public void setEndGuestMode() {
        // Hides the guest option and swaps title and background so the same screen can serve
        // migration from a guest account.
        guestButton.setVisibility(GONE);
        titleView.setText(R.string.register_migrate);
        backgroundImageView.setImageResource(R.drawable.register_migrate_screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RegisterPresenter) presenter).register();
    }

    public void showGuestDialog() {
        // Only the positive button triggers signUpGuest; the negative button has no callback and
        // just closes the dialog.
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.alert_title_guest_account))
                .content(getString(R.string.alert_message_guest_account))
                .positiveText(getString(R.string.global_yes))
                .negativeText(getString(R.string.global_no))
                .positiveColor(getResources().getColor(R.color.primary_blue))
                .negativeColor(getResources().getColor(R.color.primary_blue))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        ((RegisterPresenter) presenter).signUpGuest();
                    }
                })
                .show();
    }

    public void showAcceptToSDialog() {

        // Built without show() so the positive button can be disabled and the custom view wired up
        // before the dialog appears.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.alert_title_accept_tos))
                .customView(R.layout.dialog_accept_tos, true)
                .positiveText(getString(R.string.global_ok))
                .negativeText(getString(R.string.global_cancel))
                .positiveColor(getResources().getColor(R.color.primary_blue))
                .negativeColor(getResources().getColor(R.color.primary_blue))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        ((RegisterPresenter) presenter).acceptTos();
                    }
                })
                .build();

        TextView mTosTextView = (TextView) dialog.getCustomView().findViewById(R.id.read_tos);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mTosTextView.getText());
        // Spans the whole existing text, 0 to its length, with a URLSpan so it is styled as a
        // link; opening the terms is done by the click listener below, not by the span's URL.
        builder.setSpan(new URLSpan("#"), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTosTextView.setText(builder, TextView.BufferType.SPANNABLE);
        mTosTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms address from resources in the app's web view route.
                getContext().startActivity(Routing.startWebView(getContext(), Utilities.getString(R.string.terms_uri)));
            }
        });

        CheckBox termsCheckBox = (CheckBox) dialog.getCustomView().findViewById(R.id.accept_tos);
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ties the OK button to the checkbox, so acceptTos can only be reached while the
                // terms box is ticked.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isChecked);
            }
        });

        // Disabled before show() so the dialog opens with OK unavailable until the box is checked.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Play Services update result is consumed here; every other request code, including
        // the account pick, goes to the presenter.
        if (REQUEST_GOOGLE_PLAY_UPDATE != requestCode)
        {
            ((RegisterPresenter) presenter).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        ((RegisterPresenter) presenter).unregister();
        ((RegisterPresenter) presenter).detached();
    }

}
