/*
 * Wraps the category service created from the shared rest adapter and forwards the callback, which
 * receives the asset categories as a list inside a response envelope.
 */
package com.torrifen.app.backend.retrofit.apis;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.retrofit.services.CategoryService;

import java.util.List;

import retrofit.Callback;

public class CategoryApi extends BaseApi {

	private final CategoryService service = restAdapter.create(CategoryService.class);
	CategoryApi() {
	}

	public void getCategories(final Callback<BaseResponse<List<AssetCategory>>> callback) {
		service.getCategories(callback);
	}
}
