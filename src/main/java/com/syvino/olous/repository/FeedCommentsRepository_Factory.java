/*
 * Dagger factory for FeedCommentsRepository: each get call fetches an ApiService from the provider
 * and hands it to newFeedCommentsRepository, which constructs the repository, so any sharing of
 * instances depends on the provider rather than this class.
 */
package com.syvino.olous.repository;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedCommentsRepository_Factory implements Factory<FeedCommentsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public FeedCommentsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedCommentsRepository get() {
    return newFeedCommentsRepository(apiServiceProvider.get());
  }

  /**
   * Wraps a provider in a fresh factory instance.
   */
  public static FeedCommentsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FeedCommentsRepository_Factory(apiServiceProvider);
  }

  public static FeedCommentsRepository newFeedCommentsRepository(ApiService apiService) {
    return new FeedCommentsRepository(apiService);
  }
}
