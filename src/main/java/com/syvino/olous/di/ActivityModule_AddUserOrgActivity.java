/*
 * Adds a subcomponent that injects AddUserOrgActivity and maps that activity's class to the
 * subcomponent's builder, so dispatching injection can create it on demand.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.AddUserOrgActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.class
)
public abstract class ActivityModule_AddUserOrgActivity {
  private ActivityModule_AddUserOrgActivity() {}

  /**
   * The parameter type tells the framework which builder to use; it is exposed through the
   * wildcard factory type the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(AddUserOrgActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddUserOrgActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddUserOrgActivitySubcomponent
      extends AndroidInjector<AddUserOrgActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddUserOrgActivity> {}
  }
}
