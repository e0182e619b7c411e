/*
 * Gives JobListActivity its own Dagger subcomponent and files that subcomponent's builder in the
 * multibound injector-factory map, keyed by JobListActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.JobListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_JobListActivity.JobListActivitySubcomponent.class
)
public abstract class ActivityModule_JobListActivity {
  /**
   * Private because the module is only read for its annotations and is never instantiated.
   */
  private ActivityModule_JobListActivity() {}

  /**
   * A lookup by JobListActivity.class returns this builder, which builds one new subcomponent for
   * each injection.
   */
  @Binds
  @IntoMap
  @ClassKey(JobListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JobListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface JobListActivitySubcomponent extends AndroidInjector<JobListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobListActivity> {}
  }
}
