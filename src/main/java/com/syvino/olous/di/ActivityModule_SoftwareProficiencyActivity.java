/*
 * Registers SoftwareProficiencyActivity for injection by placing its subcomponent's builder into
 * the AndroidInjector.Factory map under SoftwareProficiencyActivity.class, where the dispatching
 * injector finds it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent.class
)
public abstract class ActivityModule_SoftwareProficiencyActivity {
  /**
   * Private, so the module has no instances.
   */
  private ActivityModule_SoftwareProficiencyActivity() {}

  /**
   * Without this map entry, injecting a SoftwareProficiencyActivity finds no factory and fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(SoftwareProficiencyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SoftwareProficiencyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SoftwareProficiencyActivitySubcomponent
      extends AndroidInjector<SoftwareProficiencyActivity> {
    /**
     * Dagger implements this builder; the activity is seeded in before build() creates the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoftwareProficiencyActivity> {}
  }
}
