/*
 * Declares one asynchronous Retrofit call that fetches the list of asset categories, wrapped in a
 * BaseResponse and delivered to the given Callback.
 */
package com.torrifen.app.backend.retrofit.services;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface CategoryService {

    String CATEGORIES_ENDPOINT = "/trumpet/info/categories";

    @GET(CATEGORIES_ENDPOINT)
    void getCategories(Callback<BaseResponse<List<AssetCategory>>> categoriesCallback);

}
