/*
 * Wires VerifyOTPActivity into dagger.android. The module declares a subcomponent, and its Builder
 * is bound into the class-keyed map of AndroidInjector factories. The dispatching injector looks
 * up that key and builds one subcomponent for each activity it injects.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.VerifyOTPActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent.class
)
public abstract class ActivityModule_VerifyEmailActivity {
  private ActivityModule_VerifyEmailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyOTPActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyOTPActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VerifyOTPActivitySubcomponent
      extends AndroidInjector<VerifyOTPActivity> {
    /**
     * AndroidInjector.Builder takes the activity as its seed instance before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyOTPActivity> {}
  }
}
