/*
 * Registers NewPasswordActivity for Dagger injection through a dedicated subcomponent whose
 * builder is placed in the class-keyed injector-factory map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.NewPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent.class
)
public abstract class ActivityModule_NewPasswordActivity {
  /**
   * Private, since Dagger never needs an instance of the module.
   */
  private ActivityModule_NewPasswordActivity() {}

  /**
   * Keying on the exact class means only NewPasswordActivity instances resolve here.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewPasswordActivitySubcomponent.Builder builder);

  /**
   * The subcomponent injects one activity instance and inherits bindings from its parent
   * component.
   */
  @Subcomponent
  public interface NewPasswordActivitySubcomponent
      extends AndroidInjector<NewPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewPasswordActivity> {}
  }
}
