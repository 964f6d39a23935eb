package com.torrifen.app.misc;

import com.torrifen.app.backend.retrofit.apis.CategoryApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryManager_MembersInjector implements MembersInjector<CategoryManager> {
  private final Provider<CategoryApi> categoryApiProvider;

  public CategoryManager_MembersInjector(Provider<CategoryApi> categoryApiProvider) {
    assert categoryApiProvider != null;
    this.categoryApiProvider = categoryApiProvider;
  }

  public static MembersInjector<CategoryManager> create(Provider<CategoryApi> categoryApiProvider) {
    return new CategoryManager_MembersInjector(categoryApiProvider);
  }

  @Override
  public void injectMembers(CategoryManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.categoryApi = categoryApiProvider.get();
  }
}
