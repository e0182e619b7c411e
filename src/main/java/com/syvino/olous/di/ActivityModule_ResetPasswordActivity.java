/*
 * Gives ResetPasswordActivity a dedicated injection subcomponent whose builder sits in the
 * injector-factory map under ResetPasswordActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.ResetPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.class
)
public abstract class ActivityModule_ResetPasswordActivity {
  /**
   * Private, so nothing can create the module.
   */
  private ActivityModule_ResetPasswordActivity() {}

  /**
   * Without this entry, injecting a ResetPasswordActivity would find no factory and fail at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordActivitySubcomponent.Builder builder);

  /**
   * The subcomponent is built once per injected instance and inherits its parent's bindings.
   */
  @Subcomponent
  public interface ResetPasswordActivitySubcomponent
      extends AndroidInjector<ResetPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> {}
  }
}
