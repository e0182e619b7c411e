/*
 * Registers CompanyDetailedInfoActivity for Android member injection. A subcomponent is declared
 * for that activity, and its builder is bound into the injector-factory map under the activity's
 * class, so a request to inject that class can be served through this subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent.class
)
public abstract class ActivityModule_CompanyDetailedInfoActivity {
  private ActivityModule_CompanyDetailedInfoActivity() {}

  /**
   * The builder extends AndroidInjector.Builder and is therefore a factory, so it can serve as the
   * map value for its key.
   */
  @Binds
  @IntoMap
  @ClassKey(CompanyDetailedInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompanyDetailedInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CompanyDetailedInfoActivitySubcomponent
      extends AndroidInjector<CompanyDetailedInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompanyDetailedInfoActivity> {}
  }
}
