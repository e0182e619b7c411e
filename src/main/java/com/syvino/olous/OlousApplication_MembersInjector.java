/*
 * Fills the application's dispatching activity injector. An instance keeps the provider given at
 * construction, asks it for an injector on each injectMembers call and passes that to the static
 * setter. Callers that already hold an injector can call the setter directly.
 */
package com.syvino.olous;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OlousApplication_MembersInjector implements MembersInjector<OlousApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public OlousApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OlousApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new OlousApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OlousApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(OlousApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Assigns the field directly, so the field must stay visible within this package, and any
    // earlier value is overwritten.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
