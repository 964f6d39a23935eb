package com.torrifen.app.gcm;

import com.torrifen.app.backend.retrofit.apis.GcmApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<GcmApi> gcmApiProvider;

  public RegistrationIntentService_MembersInjector(Provider<GcmApi> gcmApiProvider) {
    assert gcmApiProvider != null;
    this.gcmApiProvider = gcmApiProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<GcmApi> gcmApiProvider) {
    return new RegistrationIntentService_MembersInjector(gcmApiProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gcmApi = gcmApiProvider.get();
  }
}
