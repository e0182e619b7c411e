/*
 * Hooks EducationListActivity into class-keyed member injection. The abstract binding maps
 * EducationListActivity.class to the builder of the subcomponent declared below, which injects the
 * given activity instance.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.EducationListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EducationListActivity.EducationListActivitySubcomponent.class
)
public abstract class ActivityModule_EducationListActivity {
  private ActivityModule_EducationListActivity() {}

  /**
   * The map key is the activity's class object, so the entry is found by exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(EducationListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EducationListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EducationListActivitySubcomponent
      extends AndroidInjector<EducationListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EducationListActivity> {}
  }
}
