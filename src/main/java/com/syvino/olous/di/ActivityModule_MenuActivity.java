/*
 * Contributes an injector factory for MenuActivity: the key is MenuActivity.class and the value is
 * the builder of a subcomponent dedicated to that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.home.MenuActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_MenuActivity.MenuActivitySubcomponent.class
)
public abstract class ActivityModule_MenuActivity {
  /**
   * Keeps the module from being instantiated.
   */
  private ActivityModule_MenuActivity() {}

  /**
   * Each call through this factory yields a new subcomponent, so nothing scoped in it lasts beyond
   * one injection.
   */
  @Binds
  @IntoMap
  @ClassKey(MenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MenuActivity> {}
  }
}
