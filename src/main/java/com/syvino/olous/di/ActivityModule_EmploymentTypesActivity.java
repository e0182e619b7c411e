/*
 * Makes EmploymentTypesActivity injectable. Its subcomponent is declared here, and the
 * subcomponent's builder is bound into the injector-factory map with EmploymentTypesActivity.class
 * as the key.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.jobs.EmploymentTypesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent.class
)
public abstract class ActivityModule_EmploymentTypesActivity {
  private ActivityModule_EmploymentTypesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmploymentTypesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmploymentTypesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EmploymentTypesActivitySubcomponent
      extends AndroidInjector<EmploymentTypesActivity> {
    /**
     * No members are declared; AndroidInjector.Builder supplies the seed-and-build steps used when
     * the factory creates an injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmploymentTypesActivity> {}
  }
}
