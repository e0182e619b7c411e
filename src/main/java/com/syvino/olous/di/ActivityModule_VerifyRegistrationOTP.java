/*
 * Adds VerifyRegistrationOTP to the dagger.android injector map. The @Binds method maps its class
 * key to the Builder of a dedicated subcomponent. Each injection of that activity builds one
 * subcomponent and uses it to set the activity's injected members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.login.VerifyRegistrationOTP;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent.class
)
public abstract class ActivityModule_VerifyRegistrationOTP {
  /**
   * Never instantiated; Dagger reads only its annotations.
   */
  private ActivityModule_VerifyRegistrationOTP() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyRegistrationOTP.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyRegistrationOTPSubcomponent.Builder builder);

  @Subcomponent
  public interface VerifyRegistrationOTPSubcomponent
      extends AndroidInjector<VerifyRegistrationOTP> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyRegistrationOTP> {}
  }
}
