/*
 * Contributes SectorsActivity's injector factory: the key SectorsActivity.class maps to the
 * builder of the subcomponent that injects that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.SectorsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SectorsActivity.SectorsActivitySubcomponent.class
)
public abstract class ActivityModule_SectorsActivity {
  /**
   * Private, so the module is never instantiated.
   */
  private ActivityModule_SectorsActivity() {}

  /**
   * The map permits one value per key, so another binding for SectorsActivity.class in the same
   * component would fail compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(SectorsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SectorsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SectorsActivitySubcomponent extends AndroidInjector<SectorsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SectorsActivity> {}
  }
}
