/*
 * Contributes the injector for ViewCvPdfActivity: @IntoMap with @ClassKey puts this subcomponent's
 * Builder into the map of AndroidInjector factories. A lookup by the activity's class yields a
 * factory that builds a subcomponent and injects that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.ViewCvPdfActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent.class
)
public abstract class ActivityModule_ViewCvPdfActivity {
  /**
   * No instances; the class only holds Dagger declarations.
   */
  private ActivityModule_ViewCvPdfActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ViewCvPdfActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewCvPdfActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ViewCvPdfActivitySubcomponent
      extends AndroidInjector<ViewCvPdfActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewCvPdfActivity> {}
  }
}
