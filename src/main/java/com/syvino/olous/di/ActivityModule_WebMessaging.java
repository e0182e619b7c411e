/*
 * Puts WebMessaging into the class-keyed map of AndroidInjector factories. The bound factory is
 * the Builder of the subcomponent declared below; it takes a WebMessaging instance, builds, and
 * injects its members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.messaging.WebMessaging;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WebMessaging.WebMessagingSubcomponent.class
)
public abstract class ActivityModule_WebMessaging {
  private ActivityModule_WebMessaging() {}

  @Binds
  @IntoMap
  @ClassKey(WebMessaging.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebMessagingSubcomponent.Builder builder);

  /**
   * One subcomponent is built per injected instance.
   */
  @Subcomponent
  public interface WebMessagingSubcomponent extends AndroidInjector<WebMessaging> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebMessaging> {}
  }
}
