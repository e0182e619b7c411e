/*
 * Maps LoginActivity.class to the builder of a Dagger subcomponent that performs member injection
 * on LoginActivity instances.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_LoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityModule_LoginActivity {
  /**
   * Private, so the module has no instances.
   */
  private ActivityModule_LoginActivity() {}

  /**
   * A Binds method has no body, so the builder Dagger creates is used directly as the factory
   * value for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
