/*
 * Dagger factory that builds an AuthenticationInterceptorRefreshToken from a NetworkModule
 * obtained through a Provider. get pulls a value from the provider on every call and passes it to
 * the static newAuthenticationInterceptorRefreshToken, so this class keeps no instance of its own;
 * create only wraps a provider in a new factory.
 */
package com.syvino.olous.remote;

import com.syvino.olous.di.NetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptorRefreshToken_Factory implements Factory<AuthenticationInterceptorRefreshToken> {
  private final Provider<NetworkModule> retrofitBuilderProvider;

  public AuthenticationInterceptorRefreshToken_Factory(
      Provider<NetworkModule> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AuthenticationInterceptorRefreshToken get() {
    return newAuthenticationInterceptorRefreshToken(retrofitBuilderProvider.get());
  }

  public static AuthenticationInterceptorRefreshToken_Factory create(
      Provider<NetworkModule> retrofitBuilderProvider) {
    return new AuthenticationInterceptorRefreshToken_Factory(retrofitBuilderProvider);
  }

  /**
   * Lets callers build the interceptor from a NetworkModule they already hold, without going
   * through a provider.
   */
  public static AuthenticationInterceptorRefreshToken newAuthenticationInterceptorRefreshToken(
      NetworkModule retrofitBuilder) {
    return new AuthenticationInterceptorRefreshToken(retrofitBuilder);
  }
}
