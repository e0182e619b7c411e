/*
 * Declares an injection subcomponent for CompanyInfoActivity. Its builder is added to the
 * class-keyed map of AndroidInjector factories, so looking up CompanyInfoActivity.class yields a
 * factory that builds the subcomponent and injects the given activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.CompanyInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.class
)
public abstract class ActivityModule_CompanyInfoActivity {
  /**
   * The class holds only binding declarations and is never instantiated.
   */
  private ActivityModule_CompanyInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CompanyInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompanyInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CompanyInfoActivitySubcomponent
      extends AndroidInjector<CompanyInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompanyInfoActivity> {}
  }
}
