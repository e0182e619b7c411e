/*
 * Dagger factory for ProfileRepository: on every get call it pulls an ApiService from the provider
 * and constructs a new ProfileRepository through newProfileRepository, keeping no repository of
 * its own.
 */
package com.syvino.olous.repository;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ProfileRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    return newProfileRepository(apiServiceProvider.get());
  }

  /**
   * Builds a factory around the given ApiService provider.
   */
  public static ProfileRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ProfileRepository_Factory(apiServiceProvider);
  }

  public static ProfileRepository newProfileRepository(ApiService apiService) {
    return new ProfileRepository(apiService);
  }
}
