/*
 * Registers a subcomponent that injects RegisterActivity and files its builder in the class-keyed
 * map of AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_RegisterActivity.RegisterActivitySubcomponent.class
)
public abstract class ActivityModule_RegisterActivity {
  /**
   * Private, since the module is never instantiated.
   */
  private ActivityModule_RegisterActivity() {}

  /**
   * A lookup by RegisterActivity.class returns this builder, and each injection gets a freshly
   * built subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
