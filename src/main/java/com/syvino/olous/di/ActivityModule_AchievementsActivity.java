/*
 * Makes AchievementsActivity injectable: the nested subcomponent injects it, and the abstract
 * binding stores that subcomponent's builder as the factory entry for the activity's class in the
 * injector map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.AchievementsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.class
)
public abstract class ActivityModule_AchievementsActivity {
  private ActivityModule_AchievementsActivity() {}

  /**
   * Binds only the builder type to the factory type, so no method body exists and the module stays
   * abstract.
   */
  @Binds
  @IntoMap
  @ClassKey(AchievementsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AchievementsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AchievementsActivitySubcomponent
      extends AndroidInjector<AchievementsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AchievementsActivity> {}
  }
}
