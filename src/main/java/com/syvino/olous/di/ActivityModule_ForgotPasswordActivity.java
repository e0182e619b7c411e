/*
 * Wires ForgotPasswordActivity into Android injection. The nested subcomponent injects the members
 * of one activity, and its builder is bound into the class-keyed factory map under
 * ForgotPasswordActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class
)
public abstract class ActivityModule_ForgotPasswordActivity {
  private ActivityModule_ForgotPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent
      extends AndroidInjector<ForgotPasswordActivity> {
    /**
     * Empty because the inherited builder already records the activity instance and builds the
     * subcomponent from it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {}
  }
}
