/*
 * Registers ExperienceListActivity for member injection. The builder of the nested subcomponent
 * becomes the factory stored under ExperienceListActivity.class, so a lookup for that class builds
 * the subcomponent and injects the activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.ExperienceListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent.class
)
public abstract class ActivityModule_ExperienceListActivity {
  private ActivityModule_ExperienceListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExperienceListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperienceListActivitySubcomponent.Builder builder);

  /**
   * Handles a single ExperienceListActivity instance per build.
   */
  @Subcomponent
  public interface ExperienceListActivitySubcomponent
      extends AndroidInjector<ExperienceListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExperienceListActivity> {}
  }
}
