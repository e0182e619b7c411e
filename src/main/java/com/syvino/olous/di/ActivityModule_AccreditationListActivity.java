/*
 * Declares a subcomponent that injects AccreditationListActivity and puts its builder into the map
 * of AndroidInjector factories keyed by class, so dispatching injection can look it up for that
 * activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.AccreditationListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.class
)
public abstract class ActivityModule_AccreditationListActivity {
  /**
   * The module is read only for its annotations and is never instantiated, so the constructor
   * stays private.
   */
  private ActivityModule_AccreditationListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccreditationListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccreditationListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccreditationListActivitySubcomponent
      extends AndroidInjector<AccreditationListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccreditationListActivity> {}
  }
}
