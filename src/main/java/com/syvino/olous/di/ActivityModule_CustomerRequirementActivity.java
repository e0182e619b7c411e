/*
 * Registers PostCustomerRequirementActivity, not a class named after this module, for member
 * injection. Its subcomponent builder is bound into the factory map keyed by
 * PostCustomerRequirementActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent.class
)
public abstract class ActivityModule_CustomerRequirementActivity {
  private ActivityModule_CustomerRequirementActivity() {}

  /**
   * The key and the builder's type argument must name the same activity; otherwise the factory
   * found under a key would not accept that activity.
   */
  @Binds
  @IntoMap
  @ClassKey(PostCustomerRequirementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostCustomerRequirementActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PostCustomerRequirementActivitySubcomponent
      extends AndroidInjector<PostCustomerRequirementActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostCustomerRequirementActivity> {}
  }
}
