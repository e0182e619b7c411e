/*
 * Binds RequirementDetailsActivity.class to the builder of a subcomponent that performs member
 * injection on that activity, through the AndroidInjector.Factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.RequirementDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_RequirementDetailsActivity {
  /**
   * Prevents construction of the module.
   */
  private ActivityModule_RequirementDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RequirementDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequirementDetailsActivitySubcomponent.Builder builder);

  /**
   * It injects the activity from bindings in itself or its ancestors, and it lives only for that
   * one injection.
   */
  @Subcomponent
  public interface RequirementDetailsActivitySubcomponent
      extends AndroidInjector<RequirementDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RequirementDetailsActivity> {}
  }
}
