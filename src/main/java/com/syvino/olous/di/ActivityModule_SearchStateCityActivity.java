/*
 * Registers SearchStateCityActivity for Dagger injection, placing the builder of its own
 * subcomponent in the class-keyed map of injector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.SearchStateCityActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent.class
)
public abstract class ActivityModule_SearchStateCityActivity {
  /**
   * Private, since only the annotations are used.
   */
  private ActivityModule_SearchStateCityActivity() {}

  /**
   * Each SearchStateCityActivity injection calls this builder for a new subcomponent, so state
   * scoped to it is never shared between instances.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchStateCityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchStateCityActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchStateCityActivitySubcomponent
      extends AndroidInjector<SearchStateCityActivity> {
    /**
     * Dagger generates the concrete builder, which receives the activity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchStateCityActivity> {}
  }
}
