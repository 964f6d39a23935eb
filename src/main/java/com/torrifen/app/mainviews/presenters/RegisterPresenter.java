package com.torrifen.app.mainviews.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.google.gson.JsonObject;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.PermissionsHelper;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.RegisterFourSquareCodeEvent;
import com.torrifen.app.eventbus.RegisterFourSquareTokenEvent;
import com.torrifen.app.eventbus.RegistrationGoogleEvent;
import com.torrifen.app.mainviews.RegisterView;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    private final Callback<BaseResponse<JsonObject>> registerCallback = new Callback<BaseResponse<JsonObject>>() {
        @Override
        public void success(BaseResponse<JsonObject> baseResponse, Response response) {
            final JsonObject json = baseResponse.getResponse();
            if (json == null || !json.has("token")) {
                registerFailed();
            } else {
                registered(json.get("token").getAsString(),
                        json.has("playerId") ? json.get("playerId").getAsString() : null, false);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (!isDetached()) {
                view.hideActionProgressBar();
                handleError(error);
            }
        }
    };

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isEndGuest() && !isDetached()) {
            view.setEndGuestMode();
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void showGuestDialog() {
        view.showGuestDialog();
    }

    public void signUpGuest() {
        view.showAcceptToSDialog();
    }

    public void acceptTos() {
        view.showActionProgressBar();
        registrationApi.registerAsGuest(new Callback<BaseResponse<RegisterGuestModel>>() {
            @Override
            public void success(BaseResponse<RegisterGuestModel> baseResponse, Response response) {
                final RegisterGuestModel guest = baseResponse.getResponse();
                if (guest == null || Utilities.isEmpty(guest.getToken())) {
                    registerFailed();
                } else {
                    registered(guest.getToken(), guest.getPlayerId(), true);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                registerCallback.failure(error);
            }
        });
    }

    public void connectGoogle() {
        if (PermissionsHelper.checkAndAskForPermission((Activity) view.getContext(), Manifest.permission.GET_ACCOUNTS)) {
            view.pickUserAccount();
        }
    }

    public void connectFoursquareCode() {
        final Activity activity = (Activity) view.getContext();
        final Intent intent = FoursquareOAuth.getConnectIntent(activity, Utilities.getString(R.string.foursquare_consumer_key));
        activity.startActivityForResult(intent, Routing.REQUEST_CODE_FSQ_CONNECT);
    }

    public void connectFacebook() {
        final LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (isDetached()) {
                    return;
                }
                final String token = loginResult.getAccessToken().getToken();
                view.showActionProgressBar();
                if (isEndGuest()) {
                    registrationApi.migrateFacebook(guestPayload(), token, registerCallback);
                } else {
                    registrationApi.registerFb(token, registerCallback);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                registerFailed();
            }
        });
        loginManager.logInWithReadPermissions((Activity) view.getContext(), Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onEvent(RegisterFourSquareCodeEvent event) {
        if (isGone()) {
            return;
        }
        final Activity activity = (Activity) view.getContext();
        final Intent intent = FoursquareOAuth.getTokenExchangeIntent(activity,
                Utilities.getString(R.string.foursquare_consumer_key),
                Utilities.getString(R.string.foursquare_consumer_secret), event.getCode());
        activity.startActivityForResult(intent, Routing.REQUEST_CODE_FSQ_TOKEN_EXCHANGE);
    }

    public void onEvent(RegisterFourSquareTokenEvent event) {
        if (isGone()) {
            return;
        }
        view.showActionProgressBar();
        if (isEndGuest()) {
            registrationApi.migrateFourSquare(guestPayload(), event.getToken(), registerCallback);
        } else {
            registrationApi.registerFourSquare(event.getToken(), registerCallback);
        }
    }

    public void onEvent(RegistrationGoogleEvent event) {
        if (isGone()) {
            return;
        }
        view.showActionProgressBar();
        if (isEndGuest()) {
            registrationApi.migrateGooglePlus(guestPayload(), event.getToken(), registerCallback);
        } else {
            registrationApi.registerGooglePlay(event.getToken(), registerCallback);
        }
    }

    /** Whether the view is off screen (never shown, as the splash's, or gone): the sign-in events are then another screen's. */
    private boolean isGone() {
        return isDetached() || view.isNotAttached();
    }

    private static boolean isEndGuest() {
        return AppPreferences.getBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT);
    }

    private static MigratePayload guestPayload() {
        return new MigratePayload(AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
    }

    final void registered(String token, String playerId, boolean guest) {
        AppPreferences.putString(PrefsKeys.AUTH_TOKEN, token);
        if (playerId != null) {
            AppPreferences.putString(PrefsKeys.PLAYER_ID, playerId);
        }
        AppPreferences.putBoolean(PrefsKeys.IS_GUEST_ACCOUNT, guest);
        AppPreferences.putBoolean(PrefsKeys.IS_END_GUEST_ACCOUNT, false);
        if (!isDetached()) {
            view.hideActionProgressBar();
            view.startMainActivity();
        }
    }

    final void registerFailed() {
        if (!isDetached()) {
            view.hideActionProgressBar();
            view.showInformDialog(Utilities.getString(R.string.alert_title_authentication_error),
                    Utilities.getString(R.string.alert_message_something_went_wrong));
        }
    }
}
