/*
 * Maps SplashActivity.class to the builder of a subcomponent that performs member injection on
 * SplashActivity, through the injector-factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityModule_SplashActivity {
  /**
   * Private, since Dagger never needs an instance.
   */
  private ActivityModule_SplashActivity() {}

  /**
   * Installing this module in a component both adds this entry and parents the subcomponent there,
   * and each injection builds a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
