/*
 * Declares the subcomponent that injects LikesActivity and contributes its builder to the
 * class-keyed map of injector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.UserList.LikesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_LikesActivity.LikesActivitySubcomponent.class
)
public abstract class ActivityModule_LikesActivity {
  /**
   * Private, so the module can't be instantiated.
   */
  private ActivityModule_LikesActivity() {}

  /**
   * The binding only takes effect once a component installs this module, which also makes
   * LikesActivitySubcomponent a child of that component.
   */
  @Binds
  @IntoMap
  @ClassKey(LikesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LikesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LikesActivitySubcomponent extends AndroidInjector<LikesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LikesActivity> {}
  }
}
