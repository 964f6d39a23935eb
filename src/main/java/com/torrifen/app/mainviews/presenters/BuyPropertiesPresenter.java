/*
 * Fetches asset items near the device's location, shows them in the view's list, and filters the
 * cached list by venue name when a search query arrives. The constructor and onResume check
 * location permission and subscribe to location updates; each accepted fix is checked for mock
 * origin, copied into the request, and then either sent to the server or used to re-filter the
 * cache. The last non-empty server result is kept so searches filter locally without a new call.
 * Search, search-close and permission events arrive through EventBus between attached and
 * detached, and detached disposes both location subscriptions.
 */
package com.torrifen.app.mainviews.presenters;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import com.torrifen.app.AppController;
import com.torrifen.app.PermissionsHelper;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.eventbus.PermissionEvent;
import com.torrifen.app.eventbus.SearchEvent;
import com.torrifen.app.mainviews.BuyPropertiesView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BuyPropertiesPresenter extends BasePresenter<BuyPropertiesView> {

    /**
     * Coordinates for the nearby request; lat and lon both 0 mean no accepted position yet, and
     * getAssets then skips the server call.
     */
    private AssetsNearby locationAssetsNearby = new AssetsNearby();
    /**
     * Last non-empty server result, used as the source for local search filtering; an empty
     * response leaves it unchanged.
     */
    private ArrayList<AssetItem> fetchedAssets = new ArrayList<>();

    /**
     * Kept so the mock-location alert is not opened again while one is still showing.
     */
    private Dialog mockLocationDialog;

    /**
     * Lowercased active search text, or null when the last filter was null or shorter than three
     * characters.
     */
    private String query;
    /**
     * Last accepted fix; it is replaced only on the first fix or after a move of at least 1000 m.
     */
    private Location location;
    /**
     * The non-null value stops subscribeLocation from subscribing twice; stopUpdates resets it so
     * a later call can subscribe again.
     */
    private Disposable disposable;
    private Disposable timedDisposable;

    public BuyPropertiesPresenter(BuyPropertiesView view) {
        super(view);
        // With permission granted, location updates start; otherwise the user is sent to the
        // settings alert.
        if (PermissionsHelper.checkAndAskForPermission((Activity) view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            subscribeLocation();
        } else {
            AlertDialogActivity.showSettingsAlert(view.getContext(), null);
        }
    }

    private void getAssets() {
        // A 0/0 position also remains when every fix so far was rejected as mock, so only the
        // loading indicators are cleared.
        if (locationAssetsNearby.getLat() == 0f && locationAssetsNearby.getLon() == 0f) {
            view.hideEmptyView();
            view.hideProgressBar();
            view.hideRefreshView();
        } else {
            buyPropertiesApi.getAssets(locationAssetsNearby, new Callback<BaseResponse<List<AssetItem>>>() {

                @SuppressWarnings("unchecked")
                @Override
                public void success(BaseResponse<List<AssetItem>> listBaseResponse, Response response) {
                    // The response can arrive after the view has detached, so the view is touched
                    // only while attached.
                    if (!isDetached()) {
                        List<AssetItem> assets = listBaseResponse.getResponse();
                        // An empty result shows the message but keeps the previous cache, so a
                        // later search still filters the older list.
                        if (assets.isEmpty()) {
                            view.showEmptyView(Utilities.getString(R.string.nearby_no_found));
                        } else {
                            view.updateAdapter(assets);
                            fetchedAssets.clear();
                            fetchedAssets.addAll(assets);
                        }
                        view.hideProgressBar();
                        view.hideRefreshView();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (!isDetached()) {
                        view.hideEmptyView();
                        view.hideProgressBar();
                        view.hideRefreshView();
                        handleError(error);
                    }
                }
            });
        }
    }


    /**
     * Returns true when the fix is real and its coordinates were copied into the request, or when
     * no fix exists yet; returns false with no location manager (asking for permission on M and
     * later) or for a mock fix.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean isMockLocationDisabled() {
        boolean isDisabled = false;
        if (locationManager == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionsHelper.checkAndAskForPermission((Activity) view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if (location != null) {
            boolean isMockLoc;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    isMockLoc = location.isFromMockProvider();
                } catch (NoSuchMethodError error) {
                    isMockLoc = "1".equals(Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                            Settings.Secure.ALLOW_MOCK_LOCATION));
                }
            } else {
                isMockLoc = "1".equals(Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                        Settings.Secure.ALLOW_MOCK_LOCATION));
            }
            if (!isMockLoc) {
                locationAssetsNearby.setLat((float) location.getLatitude());
                locationAssetsNearby.setLon((float) location.getLongitude());
                isDisabled = true;
            } else {
                view.hideProgressBar();
                view.hideRefreshView();
                if (mockLocationDialog == null || !mockLocationDialog.isShowing()) {
                    mockLocationDialog = AlertDialogActivity.showSettingsMockAlert(view.getContext(), null);
                }
            }
        } else {
            return true;
        }
        return isDisabled;
    }

    /**
     * Filters are case-insensitive substring matches on venue name; for example "ab" clears the
     * query and shows the whole cache, while "Park" becomes "park" and keeps venues whose name
     * contains it. Returns true only when a filtered list was shown.
     */
    private boolean filterAssetsWithQuery(String filter) {
        boolean isShowFiltered = false;
        view.hideEmptyView();
        if (filter == null || filter.length() < 3) {
            query = null;
            if (fetchedAssets.size() == 0) {
                view.showEmptyView(Utilities.getString(R.string.portfolio_search_no_found));
            }
            view.updateAdapter(fetchedAssets);
            view.hideRefreshView();
        } else {
            if (!isDetached()) {
                isShowFiltered = true;
                query = filter.toLowerCase();
                ArrayList<AssetItem> filtered = new ArrayList<>();
                for (int i = 0; i < fetchedAssets.size(); i++) {
                    if (fetchedAssets.get(i).getVenue().getName().toLowerCase().contains(query)) {
                        filtered.add(fetchedAssets.get(i));
                    }
                }
                if (filtered.size() == 0) {
                    view.showEmptyView(Utilities.getString(R.string.portfolio_search_no_found));
                }
                view.updateAdapter(filtered);
                view.hideRefreshView();
            }
        }
        return isShowFiltered;
    }

    /**
     * Returns true only when the tutorial button was handled while the view is attached; other ids
     * are ignored.
     */
    public boolean buttonClicked(int id) {
        boolean result = false;
        switch (id) {
            case R.id.tutorialButton:
                if (!isDetached()) {
                    view.hideTutorial();
                    result = true;
                }
                break;
        }
        return result;
    }

    /**
     * With an active query the cached list is re-filtered instead of calling the server, so a new
     * location does not replace search results.
     */
    public void getNearbyAssetsWithQuery() {
        if (location != null) {
            if (isMockLocationDisabled()) {
                if (Utilities.isEmpty(query)) {
                    getAssets();
                } else {
                    filterAssetsWithQuery(query);
                }
            } else {
                view.hideRefreshView();
            }
        } else {
            AlertDialogActivity.showSettingsAlert(view.getContext(), null);
            view.hideRefreshView();
        }
    }

    /**
     * Repeats the constructor's permission check; if the location subscription already exists,
     * subscribeLocation does nothing. Always returns true.
     */
    public boolean onResume() {
        if (PermissionsHelper.checkAndAskForPermission((Activity) view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            subscribeLocation();
        } else {
            AlertDialogActivity.showSettingsAlert(view.getContext(), null);
        }
        return true;
    }

    @Override
    public void attached(BuyPropertiesView view) {
        super.attached(view);
        // Registration is needed for the onEvent methods below to receive search and permission
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detached() {
        EventBus.getDefault().unregister(this);
        super.detached();
        // Disposing here stops location callbacks from reaching a detached view and clears the
        // fields so the next subscribeLocation starts fresh.
        stopUpdates();
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchEvent event) {
        filterAssetsWithQuery(event.getQuery());
    }

    @SuppressWarnings("unused")
    public void onEvent(PermissionEvent event) {
        // Only a granted fine-location request starts updates; a denial is ignored here.
        if (event.getPermissionCode() == PermissionsHelper.PERMISSION_REQUEST_ACCESS_FINE_LOCATION &&
                event.isGranted()) {
            subscribeLocation();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchEvent.Close event) {
        filterAssetsWithQuery(null);
    }

    public void stopUpdates() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (timedDisposable != null) {
            timedDisposable.dispose();
            timedDisposable = null;
        }
    }

    final void updateLocation(Location newLocation) {
        // For example, a move of 999 m from the stored fix is ignored, while 1000 m stores the new
        // fix and refreshes the results.
        if (location == null || location.distanceTo(newLocation) >= 1000) {
            location = newLocation;
            getNearbyAssetsWithQuery();
        }
    }

    private void subscribeLocation() {
        if (null == disposable) {
            // Both subscriptions deliver on the main thread because their handlers update the view
            // directly.
            disposable = locationManager.location().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateLocation);
            // If no location has arrived after two seconds, point the user to the location settings
            timedDisposable = Observable.just(1).delay(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Integer>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(Integer integer) {
                    // The alert shows only if no fix arrived within the delay and the view is
                    // still attached.
                    if (location == null && !isDetached()) {
                        AlertDialogActivity.showSettingsAlert(view.getContext(), null);
                        view.hideProgressBar();
                        view.hideRefreshView();
                    }
                    // The observer handles a single emission and releases itself afterwards.
                    dispose();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
