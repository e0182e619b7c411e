/*
 * Declares the injection subcomponent for AddCompanySuccessActivity and contributes its builder to
 * the factory map keyed by activity class, from which a dispatching injector picks the entry
 * matching the activity being injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.AddCompanySuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.class
)
public abstract class ActivityModule_AddCompanySuccessActivity {
  private ActivityModule_AddCompanySuccessActivity() {}

  /**
   * The key is the class itself, so a subclass of this activity does not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddCompanySuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddCompanySuccessActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddCompanySuccessActivitySubcomponent
      extends AndroidInjector<AddCompanySuccessActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCompanySuccessActivity> {}
  }
}
