/*
 * Loads the marketplace item list through marketplaceApi and drives the list screen's sort and
 * filter buttons. The constructor first reads the countries asset into two maps, country to group
 * and group to countries, which the country filter dialog later uses. Fetch results land in
 * success or failure, which refill the one shared item list and update the view.
 * filterButtonClicked and sortMarketplace turn a button and its numeric tag into an
 * EventShowMarketPlaceSort post or a selection dialog, and sortArgument keeps the last chosen
 * country list or category id. applySearchFilter re-posts any active search query after the full
 * list is shown again.
 */
package com.torrifen.app.mainviews.presenters;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.adapters.MarketplaceCategoryAdapter;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.eventbus.EventShowMarketPlaceSort;
import com.torrifen.app.eventbus.SearchEvent;
import com.torrifen.app.mainviews.MarketplaceView;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MarketplacePresenter extends BasePresenter<MarketplaceView> implements Callback<List<MarketplaceItem>> {

    /**
     * The same instance is handed out by getMarketPlaceItemList and refilled in place by success,
     * so anyone holding that reference sees each new load.
     */
    private final List<MarketplaceItem> marketPlaceItems = new ArrayList<>();
    /**
     * Country name to its group name from the countries asset; a country with no group maps to
     * itself, and when a country appears on several lines the last one wins.
     */
    private HashMap<String, String> countriesMap = new HashMap<String, String>();
    /**
     * Group name to every country listed under it, in file order; a repeated country line adds it
     * to its group again. Example: lines "France,Europe" and "Spain,Europe" give Europe ->
     * [France, Spain].
     */
    private HashMap<String, ArrayList<String>> reverseCountryMap = new HashMap<String, ArrayList<String>>();
    /**
     * Looked up lazily from the activity by applySearchFilter and kept once found.
     */
    private SearchView searchView;
    /**
     * Last country list or category id chosen in a filter dialog; null until one is chosen.
     */
    private Object sortArgument;

    /**
     * Reads the asset synchronously during construction; an IOException is printed and leaves the
     * maps holding whatever lines were read before it.
     */
    public MarketplacePresenter(MarketplaceView view) {
        super(view);
        InputStream is = null;
        try {
            // each line of the "countries" asset: country[,group]
            is = AppController.getInstance().getAssets().open("countries");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = reader.readLine();
            while (line != null) {
                String[] parts = line.split(",");
                if (parts.length > 0) {
                    String country = parts[0];
                    // The group defaults to the country itself, so a line "Japan" maps Japan to
                    // Japan and puts Japan in a one-element group of its own.
                    String continent = parts[0];
                    if (parts.length > 1) {
                        if (parts[1].length() > 0) {
                            continent = parts[1];
                        }
                    }
                    countriesMap.put(country, continent);
                    // An existing list is appended to and put back under the same key; only a
                    // missing or empty one is replaced with a new list.
                    ArrayList<String> list = reverseCountryMap.get(continent);
                    if (list == null || list.size() == 0) {
                        list = new ArrayList<String>();
                    }
                    list.add(country);
                    reverseCountryMap.put(continent, list);
                }
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally also covers a failure partway through reading.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public List<MarketplaceItem> getMarketPlaceItemList() {
        return marketPlaceItems;
    }

    public boolean getMarketplace() {
        return getMarketplace(true);
    }

    /**
     * Returns false without calling the API when detached; otherwise the request is queued with
     * this presenter as its callback and true is returned, with the result arriving later in
     * success or failure. Passing false skips the progress bar but still hides the empty view.
     */
    public boolean getMarketplace(boolean shouldShowProgress) {
        if (isDetached()) return false;
        if (shouldShowProgress)
            view.showProgressBar();
        view.hideEmptyView();

        marketplaceApi.getMarketplace(this);
        return true;
    }

    @Override
    public final void success(List<MarketplaceItem> marketplaceItems, Response response) {
        // A detached presenter drops the result, so the stored list keeps its previous contents.
        if (isDetached()) return;
        marketPlaceItems.clear();

        // A null body is treated as an empty result and ends in the empty view.
        if (marketplaceItems != null)
            marketPlaceItems.addAll(marketplaceItems);
        // setTimeEnd runs on each item once per load, before the view sees any of them.
        for (MarketplaceItem item : marketPlaceItems) {
            item.setTimeEnd();
        }

        view.hideProgressBar();
        view.toggleRefreshing(false);

        if (marketPlaceItems.isEmpty()) {
            view.showEmptyView();
        } else {
            view.displayMarketplaceItems(marketPlaceItems);
            view.afterRefresh();
        }

    }

    @Override
    public final void failure(RetrofitError error) {
        // Errors reach the shared handleError only while a view is attached.
        if (isDetached()) return;
        view.hideProgressBar();
        view.toggleRefreshing(false);
        handleError(error);
    }

    /**
     * The view's tag must hold an integer string, or Integer.valueOf throws NumberFormatException.
     * The current tag picks the action, then the next tag is computed: country and category
     * buttons go 0 -> 1 and anything else -> 0, while the other buttons cycle 0 -> 1 -> 2 -> 0,
     * and that next value goes to setButtonColor. The view's tag itself is not written here.
     */
    public void filterButtonClicked(final View v) {
        int tag = Integer.valueOf(v.getTag().toString());
        if (v.getId() == R.id.marketplace_sort_category || v.getId() == R.id.marketplace_sort_country) {
            sortMarketplace(v.getId(), tag);
            // For these two buttons the color is updated here only when going back to 0; in the
            // tag-0 case the dialog's selection callback colors the button instead.
            if (tag == 0) {
                tag++;
            } else {
                tag = 0;
                view.setButtonColor(v.getId(), tag);
            }
        } else {
            sortMarketplace(v.getId(), tag);
            if (tag < 2) {
                tag++;
            } else {
                tag = 0;
            }
            view.setButtonColor(v.getId(), tag);
        }
    }

    // the numbers posted in EventShowMarketPlaceSort select the sort or filter mode of the list
    public void sortMarketplace(final int viewId, int tag) {
        // Tag 0 on the country or category button opens a selection dialog; tags 0 and 1 on the
        // bid, time and valuation buttons post one of two orderings; any other tag redisplays the
        // full stored list and re-posts the current search. An unmatched viewId does nothing.
        switch (viewId) {
            case R.id.marketplace_sort_country:
                if (tag == 0) {
                    // With no items there is nothing to choose from, so no dialog opens.
                    if (getMarketPlaceItemList().size() <= 0) return;
                    HashSet<String> countries = new HashSet<String>();
                    for (int i = 0; i < getMarketPlaceItemList().size(); i++) {
                        // Each item's country is replaced by its group when the asset lists one,
                        // so the dialog offers groups; countries absent from the asset are offered
                        // as themselves. The HashSet keeps one entry per name, and empty names are
                        // dropped.
                        String country = countriesMap.get(getMarketPlaceItemList().get(i).getVenue().getAddress().getCountry());
                        if (country == null || country.length() == 0) {
                            country = getMarketPlaceItemList().get(i).getVenue().getAddress().getCountry();
                        }
                        if (country != null && country.length() > 0)
                            countries.add(country);
                    }

                    Context context = view.getContext();
                    String pkgName = context.getPackageName();
                    String key = null;
                    String name = null;
                    int resId = 0;
                    ArrayList<StringPair> countryList = new ArrayList<StringPair>();
                    for (String country : countries) {
                        if (country == null || country.length() == 0) {
                            continue;
                        }
                        // Example: "United States" gives the key
                        // "marketplace.filter.country.united.states"; when no string resource has
                        // that name, getIdentifier returns 0 and the raw name is shown.
                        key = "marketplace.filter.country." + country.toLowerCase().replace(' ', '.');
                        resId = context.getResources().getIdentifier(key, "string", pkgName);
                        name = (resId != 0) ? context.getResources().getString(resId) : country;
                        countryList.add(new StringPair(name, country));
                    }
                    // Sorting the pairs by shown name and then splitting them keeps names and
                    // countryKeys in the same order, so dialog index i maps to countryKeys[i].
                    Collections.sort(countryList);
                    ArrayList<String> names = new ArrayList<String>();
                    ArrayList<String> countryKeys = new ArrayList<String>();
                    for (StringPair pair : countryList) {
                        names.add(pair.first);
                        countryKeys.add(pair.second);
                    }
                    // Copied to a final array so the selection callback can index it.
                    final CharSequence[] finalCountryKeys = countryKeys.toArray(new CharSequence[countryKeys.size()]);
                    new MaterialDialog.Builder(view.getContext())
                            .title(Utilities.getString(R.string.marketplace_sort_country_dialog_title))
                            .items(names.toArray(new CharSequence[names.size()]))
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                    // The full stored list goes back to the view before the filter
                                    // event is posted.
                                    MarketplacePresenter.this.view.displayMarketplaceItems(marketPlaceItems);
                                    // The chosen group expands to its countries; a key with no
                                    // group entry is sent as a one-element list of itself.
                                    ArrayList<String> selectedCountries = reverseCountryMap.get(finalCountryKeys[i]);
                                    if (selectedCountries == null || selectedCountries.size() == 0) {
                                        selectedCountries = new ArrayList<String>();
                                        selectedCountries.add(finalCountryKeys[i].toString());
                                    }
                                    MarketplacePresenter.this.sortArgument = selectedCountries;
                                    // The event carries the same list stored in sortArgument, so
                                    // getSortArgument returns what was last posted.
                                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.COUNTRY, MarketplacePresenter.this.sortArgument));
                                    // The button is set to color state 1 only once a choice is
                                    // made.
                                    MarketplacePresenter.this.view.setButtonColor(viewId, 1);
                                }
                            }).positiveText(android.R.string.cancel).positiveColor(view.getResources().getColor(R.color.black)).callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                        }
                    }).show();
                } else {
                    view.displayMarketplaceItems(marketPlaceItems);
                    applySearchFilter();
                }
                break;
            case R.id.marketplace_sort_category:
                if (tag == 0) {
                    if (getMarketPlaceItemList().size() <= 0) return;
                    // Keyed by category id, so each category appears once; for a repeated id the
                    // later item's category object is kept.
                    HashMap<String, AssetCategory> hashMap = new HashMap<String, AssetCategory>();
                    for (int i = 0; i < getMarketPlaceItemList().size(); i++) {
                        AssetCategory category = getMarketPlaceItemList().get(i).getVenue().getCategory();
                        hashMap.put(category.getCategoryId(), category);
                    }
                    ArrayList<AssetCategory> categories = new ArrayList<AssetCategory>(hashMap.values());
                    // Ordered by name for the dialog, and the callback indexes into this same
                    // sorted array.
                    Collections.sort(categories, new Comparator<AssetCategory>() {
                        @Override
                        public int compare(AssetCategory a, AssetCategory b) {
                            return a.getName().compareTo(b.getName());
                        }
                    });


                    final AssetCategory[] categoryArray = categories.toArray(new AssetCategory[categories.size()]);

                    MarketplaceCategoryAdapter adapter = new MarketplaceCategoryAdapter(view.getContext(), categoryArray, new MarketplaceCategoryAdapter.Callback() {
                        @Override
                        public void onItemSelected(int itemPos, AssetCategory category, MaterialDialog dialog) {

                            view.displayMarketplaceItems(marketPlaceItems);
                            // The id is read from categoryArray at the selected position, matching
                            // the order shown.
                            sortArgument = categoryArray[itemPos].getCategoryId();
                            EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.CATEGORY, sortArgument));
                            MarketplacePresenter.this.view.setButtonColor(viewId, 1);
                            // A null dialog is skipped rather than dismissed.
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                    });

                    // The positive button carries the platform's cancel label; its callback only
                    // runs the default handling.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(view.getContext())
                            .title(Utilities.getString(R.string.marketplace_sort_category_dialog_title))
                            .adapter(adapter, null)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                }
                            })
                            .positiveText(android.R.string.cancel)
                            .positiveColor(view.getResources().getColor(R.color.black));

                    builder.show();
                } else {
                    view.displayMarketplaceItems(marketPlaceItems);
                    applySearchFilter();
                }
                break;
            case R.id.marketplace_sort_bids:
                // Tags 0 and 1 post opposite bid orderings without touching the stored list.
                if (tag == 0) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.HAVE_ALREADY_BID_YES_FIRST));
                } else if (tag == 1) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.HAVE_ALREADY_BID_NO_FIRST));
                } else {
                    view.displayMarketplaceItems(marketPlaceItems);
                    applySearchFilter();
                }
                break;
            case R.id.marketplace_sort_time:
                if (tag == 0) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.END_DATE));
                } else if (tag == 1) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.END_DATE_DESC));
                } else {
                    view.displayMarketplaceItems(marketPlaceItems);
                    applySearchFilter();
                }
                break;

            case R.id.marketplace_sort_valuation:
                if (tag == 0) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.CURRENT_VALUATION_HIGH_TO_LOW));
                } else if (tag == 1) {
                    EventBus.getDefault().post(new EventShowMarketPlaceSort(EventShowMarketPlaceSort.CURRENT_VALUATION_LOW_TO_HIGH));
                } else {
                    view.displayMarketplaceItems(marketPlaceItems);
                    applySearchFilter();
                }
                break;
        }
    }

    /**
     * Posts only when the search box holds text, so an empty query leaves the list as displayed.
     * The view's context must be a MainActivity for the cast to succeed; if the search item is not
     * found, searchView stays null and the lookup is tried again on the next call.
     */
    public void applySearchFilter() {
        if (searchView == null) {
            searchView = (SearchView) ((MainActivity)view.getContext()).findViewById(R.id.action_search);
        }

        if (searchView != null && searchView.getQuery().length() > 0) {
            EventBus.getDefault().post(new SearchEvent(searchView.getQuery().toString(), true));
        }
    }

    public Object getSortArgument() {
        return sortArgument;
    }

    public boolean isMarketplaceEmpty() {
        return (null == marketPlaceItems || marketPlaceItems.isEmpty());
    }

    /**
     * Holds a shown name (first) and its country or group key (second); ordering uses only the
     * shown name, so two pairs with equal names compare as equal. Comparing against any other type
     * throws ClassCastException.
     */
    class StringPair implements Comparable{
        public String first;
        public String second;
        public StringPair(String f, String s) {
            first = f;
            second = s;
        }
        @Override
        public int compareTo(Object o) {
            return first.compareTo(((StringPair)o).first);
        }
    }
}
