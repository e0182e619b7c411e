/*
 * Makes RequirementsSubCategoryActivity injectable by contributing its subcomponent builder to the
 * class-keyed AndroidInjector.Factory map that the dispatching injector reads when the activity
 * asks to be injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.RequirementsSubCategoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent.class
)
public abstract class ActivityModule_RequirementsSubCategoryActivity {
  /**
   * Never instantiated; it exists only for Dagger to read.
   */
  private ActivityModule_RequirementsSubCategoryActivity() {}

  /**
   * The key is the exact class, so only RequirementsSubCategoryActivity instances resolve to this
   * builder.
   */
  @Binds
  @IntoMap
  @ClassKey(RequirementsSubCategoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequirementsSubCategoryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RequirementsSubCategoryActivitySubcomponent
      extends AndroidInjector<RequirementsSubCategoryActivity> {
    /**
     * Implemented by Dagger; it takes the activity and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RequirementsSubCategoryActivity> {}
  }
}
