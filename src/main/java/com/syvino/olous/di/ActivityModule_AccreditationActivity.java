/*
 * Declares a subcomponent that injects AccreditationActivity and binds its builder into the
 * class-keyed map of AndroidInjector factories, where a dispatching injector finds it by that
 * activity's class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.AccreditationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.class
)
public abstract class ActivityModule_AccreditationActivity {
  private ActivityModule_AccreditationActivity() {}

  /**
   * A second binding under the same class key in the same graph makes the map multibinding fail as
   * a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(AccreditationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccreditationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccreditationActivitySubcomponent
      extends AndroidInjector<AccreditationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccreditationActivity> {}
  }
}
