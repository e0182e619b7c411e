/*
 * Dagger factory that supplies SharedPreferences from NetworkModule. get() pulls a Context from
 * the injected provider and passes it, with the module, to the static proxy. The proxy calls
 * provideSharedPreferences and rejects a null result.
 */
package com.syvino.olous.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSharedPreferencesFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the Context on every call; this factory caches nothing itself.
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static NetworkModule_ProvideSharedPreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(NetworkModule instance,
      Context context) {
    // A null return throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
