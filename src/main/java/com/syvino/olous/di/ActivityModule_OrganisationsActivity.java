/*
 * Contributes a class-keyed injector factory for OrganisationsActivity, backed by a subcomponent
 * that injects that activity's members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.OrganisationsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.class
)
public abstract class ActivityModule_OrganisationsActivity {
  /**
   * Private, since the module only holds declarations.
   */
  private ActivityModule_OrganisationsActivity() {}

  /**
   * The builder returned here yields a fresh subcomponent every time an OrganisationsActivity is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(OrganisationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganisationsActivitySubcomponent.Builder builder);

  /**
   * Anything it injects must be bound in this subcomponent or in one of its ancestor components.
   */
  @Subcomponent
  public interface OrganisationsActivitySubcomponent
      extends AndroidInjector<OrganisationsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrganisationsActivity> {}
  }
}
