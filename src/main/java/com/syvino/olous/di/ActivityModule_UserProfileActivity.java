/*
 * Binds UserProfileActivity.class to the builder of a dedicated subcomponent that injects that
 * activity, through the injector-factory map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.UserProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent.class
)
public abstract class ActivityModule_UserProfileActivity {
  /**
   * Prevents instantiation; the module only carries a binding.
   */
  private ActivityModule_UserProfileActivity() {}

  /**
   * Each UserProfileActivity injection gets a new subcomponent from this builder, so scoped
   * objects are not shared between instances.
   */
  @Binds
  @IntoMap
  @ClassKey(UserProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UserProfileActivitySubcomponent
      extends AndroidInjector<UserProfileActivity> {
    /**
     * Implemented by Dagger; it is seeded with the activity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserProfileActivity> {}
  }
}
