/*
 * Registers AddResponsibility for injection: a subcomponent injects it, and its builder is mapped
 * under AddResponsibility's class among the AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.AddResponsibility;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.class
)
public abstract class ActivityModule_AddResponsibility {
  private ActivityModule_AddResponsibility() {}

  /**
   * A second module binding the same class key into this map makes the graph fail as a duplicate
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddResponsibility.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddResponsibilitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddResponsibilitySubcomponent
      extends AndroidInjector<AddResponsibility> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddResponsibility> {}
  }
}
