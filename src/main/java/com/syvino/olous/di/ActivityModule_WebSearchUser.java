/*
 * Declares the dagger.android subcomponent for WebSearchUser and binds its Builder into the
 * AndroidInjector factory map under the WebSearchUser class. A dispatching injector that receives
 * such an object finds this factory and injects through a fresh subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.messaging.WebSearchUser;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WebSearchUser.WebSearchUserSubcomponent.class
)
public abstract class ActivityModule_WebSearchUser {
  private ActivityModule_WebSearchUser() {}

  @Binds
  @IntoMap
  @ClassKey(WebSearchUser.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebSearchUserSubcomponent.Builder builder);

  @Subcomponent
  public interface WebSearchUserSubcomponent extends AndroidInjector<WebSearchUser> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebSearchUser> {}
  }
}
