/*
 * Wires JobApplyActivity into Android member injection. Its subcomponent's builder is bound as the
 * map value for JobApplyActivity.class, so a factory lookup for that class builds the subcomponent
 * and injects the activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.JobApplyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent.class
)
public abstract class ActivityModule_JobApplyActivity {
  private ActivityModule_JobApplyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(JobApplyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JobApplyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface JobApplyActivitySubcomponent extends AndroidInjector<JobApplyActivity> {
    /**
     * Declares nothing of its own; the inherited builder seeds the activity instance and then
     * builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobApplyActivity> {}
  }
}
