/*
 * Registers JobFiltersActivity for injection. A nested subcomponent handles one activity instance,
 * and the abstract binding puts that subcomponent's builder in the factory map under
 * JobFiltersActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.JobFiltersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent.class
)
public abstract class ActivityModule_JobFiltersActivity {
  private ActivityModule_JobFiltersActivity() {}

  /**
   * A second binding with the same class key in one map would conflict, so each activity needs
   * exactly one such entry.
   */
  @Binds
  @IntoMap
  @ClassKey(JobFiltersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JobFiltersActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface JobFiltersActivitySubcomponent
      extends AndroidInjector<JobFiltersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobFiltersActivity> {}
  }
}
