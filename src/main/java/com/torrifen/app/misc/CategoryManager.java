package com.torrifen.app.misc;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.retrofit.apis.CategoryApi;
import com.torrifen.app.enums.PrefsKeys;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Keeps the venue categories (GET /trumpet/info/categories) in {@link PrefsKeys#CATEGORIES} and colours by them.
 */
public class CategoryManager {

    @Inject
    CategoryApi categoryApi;

    public CategoryManager() {
        AppController.getInstance().graph().inject(this);
    }

    public void cacheData() {
        categoryApi.getCategories(new Callback<BaseResponse<List<AssetCategory>>>() {
            @Override
            public void success(BaseResponse<List<AssetCategory>> categories, Response response) {
                AppPreferences.putString(PrefsKeys.CATEGORIES, new Gson().toJson(categories.getResponse()));
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * @return the cached category with this id, or an empty one when it is not cached
     */
    public AssetCategory getCategory(String categoryId) {
        final String json = AppPreferences.getString(PrefsKeys.CATEGORIES);
        if (!Utilities.isEmpty(json)) {
            final List<AssetCategory> categories = new Gson().fromJson(json, new TypeToken<List<AssetCategory>>() {
            }.getType());
            for (AssetCategory category : categories) {
                if (category.getCategoryId().equals(categoryId)) {
                    return category;
                }
            }
        }
        return new AssetCategory();
    }

    public void adjustColor(AssetCategory category, MarkerOptions options, float[] hsv) {
        Color.colorToHSV(Color.parseColor(category.getColour()), hsv);
        options.icon(BitmapDescriptorFactory.defaultMarker(hsv[0]));
    }
}
