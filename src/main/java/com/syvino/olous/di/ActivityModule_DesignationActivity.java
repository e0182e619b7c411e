/*
 * Hooks DesignationActivity into class-keyed Android injection. The abstract binding maps
 * DesignationActivity.class to the builder of the nested subcomponent, which injects one activity
 * instance.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.DesignationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_DesignationActivity.DesignationActivitySubcomponent.class
)
public abstract class ActivityModule_DesignationActivity {
  private ActivityModule_DesignationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DesignationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DesignationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DesignationActivitySubcomponent
      extends AndroidInjector<DesignationActivity> {
    /**
     * Inherits seeding of the instance and the build step from AndroidInjector.Builder, so nothing
     * is declared here.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DesignationActivity> {}
  }
}
