/*
 * Hooks CompanyListActivity into Android member injection. The nested subcomponent injects one
 * activity instance, and the abstract binding below places its builder in the factory map under
 * CompanyListActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.CompanyListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.class
)
public abstract class ActivityModule_CompanyListActivity {
  private ActivityModule_CompanyListActivity() {}

  /**
   * Without this entry, the map has no factory for CompanyListActivity.class, so that activity
   * cannot be injected through it.
   */
  @Binds
  @IntoMap
  @ClassKey(CompanyListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompanyListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CompanyListActivitySubcomponent
      extends AndroidInjector<CompanyListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompanyListActivity> {}
  }
}
