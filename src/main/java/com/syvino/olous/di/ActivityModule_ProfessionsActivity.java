/*
 * Lets ProfessionsActivity be injected by mapping its class to a subcomponent builder in the
 * injector-factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.ProfessionsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent.class
)
public abstract class ActivityModule_ProfessionsActivity {
  /**
   * Stops instantiation; the abstract methods are all Dagger needs.
   */
  private ActivityModule_ProfessionsActivity() {}

  /**
   * A duplicate key for ProfessionsActivity.class in the same component would break compilation,
   * because the map allows one value per key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfessionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfessionsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProfessionsActivitySubcomponent
      extends AndroidInjector<ProfessionsActivity> {
    /**
     * Dagger generates this builder, which is seeded with the activity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfessionsActivity> {}
  }
}
