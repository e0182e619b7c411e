/*
 * Enables member injection for JobInfoActivity. A subcomponent typed to that activity is declared,
 * and its builder is added to the class-keyed AndroidInjector factory map under
 * JobInfoActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.JobInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent.class
)
public abstract class ActivityModule_JobInfoActivity {
  private ActivityModule_JobInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(JobInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JobInfoActivitySubcomponent.Builder builder);

  /**
   * Scoped to one JobInfoActivity instance; a new subcomponent is built for each injection made
   * through the builder.
   */
  @Subcomponent
  public interface JobInfoActivitySubcomponent extends AndroidInjector<JobInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobInfoActivity> {}
  }
}
