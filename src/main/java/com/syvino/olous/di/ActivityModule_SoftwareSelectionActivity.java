/*
 * Gives SoftwareSelectionActivity a per-injection Dagger subcomponent and puts its builder into
 * the class-keyed map of AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.SoftwareSelectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.class
)
public abstract class ActivityModule_SoftwareSelectionActivity {
  /**
   * Keeps the module from being instantiated.
   */
  private ActivityModule_SoftwareSelectionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SoftwareSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SoftwareSelectionActivitySubcomponent.Builder builder);

  /**
   * It lives for a single injection and draws on its parent's bindings for whatever it cannot
   * supply.
   */
  @Subcomponent
  public interface SoftwareSelectionActivitySubcomponent
      extends AndroidInjector<SoftwareSelectionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoftwareSelectionActivity> {}
  }
}
