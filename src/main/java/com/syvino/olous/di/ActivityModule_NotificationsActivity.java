/*
 * Binds NotificationsActivity.class to the builder of a subcomponent that injects that activity,
 * so the dispatching injector can find it in the factory map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.NotificationsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent.class
)
public abstract class ActivityModule_NotificationsActivity {
  /**
   * Prevents instances, because the module's methods are abstract.
   */
  private ActivityModule_NotificationsActivity() {}

  /**
   * Each injection asks this builder for a fresh subcomponent, which injects the activity's fields
   * and is then dropped.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NotificationsActivitySubcomponent
      extends AndroidInjector<NotificationsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationsActivity> {}
  }
}
