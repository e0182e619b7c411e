/*
 * Lets SetupProfileActivity be member-injected through its own subcomponent, whose builder sits in
 * the AndroidInjector.Factory map under the activity's class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.SetupProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.class
)
public abstract class ActivityModule_SetupProfileActivity {
  /**
   * Prevents instances; the module only declares a binding.
   */
  private ActivityModule_SetupProfileActivity() {}

  /**
   * The lookup uses the exact runtime class, so only SetupProfileActivity resolves here.
   */
  @Binds
  @IntoMap
  @ClassKey(SetupProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetupProfileActivitySubcomponent.Builder builder);

  /**
   * It injects one activity instance from bindings that the subcomponent or its parent supplies.
   */
  @Subcomponent
  public interface SetupProfileActivitySubcomponent
      extends AndroidInjector<SetupProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetupProfileActivity> {}
  }
}
