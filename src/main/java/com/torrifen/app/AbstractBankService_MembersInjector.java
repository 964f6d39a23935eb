/*
 * Sets the two injected fields of AbstractBankService from providers. injectMembers rejects a null
 * instance and then fills both fields. The static helpers each fill one field with no null check.
 * create is a factory that does the same as the constructor.
 */
package com.torrifen.app;

import com.torrifen.app.backend.retrofit.apis.BankApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractBankService_MembersInjector
    implements MembersInjector<AbstractBankService> {
  private final Provider<BankApi> bankApiProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;

  public AbstractBankService_MembersInjector(
      Provider<BankApi> bankApiProvider, Provider<ErrorsManager> errorsManagerProvider) {
    // Checked only when assertions are enabled.
    assert bankApiProvider != null;
    this.bankApiProvider = bankApiProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
  }

  public static MembersInjector<AbstractBankService> create(
      Provider<BankApi> bankApiProvider, Provider<ErrorsManager> errorsManagerProvider) {
    return new AbstractBankService_MembersInjector(bankApiProvider, errorsManagerProvider);
  }

  @Override
  public void injectMembers(AbstractBankService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each call may receive whatever instance the provider
    // supplies at that time.
    instance.bankApi = bankApiProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
  }

  public static void injectBankApi(
      AbstractBankService instance, Provider<BankApi> bankApiProvider) {
    instance.bankApi = bankApiProvider.get();
  }

  public static void injectErrorsManager(
      AbstractBankService instance, Provider<ErrorsManager> errorsManagerProvider) {
    instance.errorsManager = errorsManagerProvider.get();
  }
}
