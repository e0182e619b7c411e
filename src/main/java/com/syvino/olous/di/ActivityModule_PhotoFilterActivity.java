/*
 * Sets up member injection for PhotoFilterActivity by putting the builder of its own subcomponent
 * into the injector-factory map under PhotoFilterActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.gallery.PhotoFilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent.class
)
public abstract class ActivityModule_PhotoFilterActivity {
  /**
   * Keeps anyone from instantiating this module.
   */
  private ActivityModule_PhotoFilterActivity() {}

  /**
   * The exact-class key means a subclass of PhotoFilterActivity would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoFilterActivitySubcomponent.Builder builder);

  /**
   * It builds once per injected instance, takes the activity in, and injects it.
   */
  @Subcomponent
  public interface PhotoFilterActivitySubcomponent
      extends AndroidInjector<PhotoFilterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoFilterActivity> {}
  }
}
