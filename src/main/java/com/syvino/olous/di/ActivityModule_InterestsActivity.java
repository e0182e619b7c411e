/*
 * Provides the injection entry for InterestsActivity. A subcomponent typed to that activity is
 * declared, and its builder is contributed to the class-keyed injector-factory map under
 * InterestsActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.InterestsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_InterestsActivity.InterestsActivitySubcomponent.class
)
public abstract class ActivityModule_InterestsActivity {
  private ActivityModule_InterestsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InterestsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterestsActivitySubcomponent.Builder builder);

  /**
   * Listing this subcomponent in the module's subcomponents attribute makes its builder available
   * to the binding above.
   */
  @Subcomponent
  public interface InterestsActivitySubcomponent
      extends AndroidInjector<InterestsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InterestsActivity> {}
  }
}
