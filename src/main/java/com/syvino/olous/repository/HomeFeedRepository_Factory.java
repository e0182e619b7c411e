/*
 * Dagger factory for HomeFeedRepository: get reads an ApiService from the stored provider and
 * passes it to newHomeFeedRepository, so a new repository is constructed on every call and nothing
 * is cached in this class.
 */
package com.syvino.olous.repository;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedRepository_Factory implements Factory<HomeFeedRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public HomeFeedRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeFeedRepository get() {
    return newHomeFeedRepository(apiServiceProvider.get());
  }

  /**
   * Builds a factory around the given ApiService provider.
   */
  public static HomeFeedRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new HomeFeedRepository_Factory(apiServiceProvider);
  }

  public static HomeFeedRepository newHomeFeedRepository(ApiService apiService) {
    return new HomeFeedRepository(apiService);
  }
}
