/*
 * Registers AddCompanyActivity for injection by declaring a subcomponent for it and mapping that
 * activity's class to the subcomponent's builder among the AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.AddCompanyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.class
)
public abstract class ActivityModule_AddCompanyActivity {
  private ActivityModule_AddCompanyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddCompanyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddCompanyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddCompanyActivitySubcomponent
      extends AndroidInjector<AddCompanyActivity> {
    /**
     * The builder inherits seeding with the activity instance before the subcomponent is built and
     * used to inject it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCompanyActivity> {}
  }
}
