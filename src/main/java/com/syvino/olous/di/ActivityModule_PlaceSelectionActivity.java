/*
 * Maps PlaceSelectionActivity.class to the builder of a dedicated injection subcomponent in the
 * AndroidInjector.Factory multibinding that the app's dispatching injector consults.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.PlaceSelectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent.class
)
public abstract class ActivityModule_PlaceSelectionActivity {
  /**
   * Private, because the module is never instantiated.
   */
  private ActivityModule_PlaceSelectionActivity() {}

  /**
   * Installing this module in a component both adds this map entry and makes the subcomponent a
   * child of that component.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceSelectionActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PlaceSelectionActivitySubcomponent
      extends AndroidInjector<PlaceSelectionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlaceSelectionActivity> {}
  }
}
