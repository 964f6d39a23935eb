package com.torrifen.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorsManager_MembersInjector implements MembersInjector<ErrorsManager> {
  private final Provider<PlayerFeedback> feedbackProvider;

  public ErrorsManager_MembersInjector(Provider<PlayerFeedback> feedbackProvider) {
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
  }

  public static MembersInjector<ErrorsManager> create(Provider<PlayerFeedback> feedbackProvider) {
    return new ErrorsManager_MembersInjector(feedbackProvider);
  }

  @Override
  public void injectMembers(ErrorsManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedback = feedbackProvider.get();
  }
}
