/*
 * Hooks GalleryActivityFullScreen into class-keyed Android injection. The abstract binding maps
 * GalleryActivityFullScreen.class to the builder of the nested subcomponent, which injects one
 * instance of that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.gallery.GalleryActivityFullScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent.class
)
public abstract class ActivityModule_GalleryActivityFullScreen {
  private ActivityModule_GalleryActivityFullScreen() {}

  /**
   * Keyed separately from GalleryActivity, so each of the two classes has its own factory entry
   * and its own subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(GalleryActivityFullScreen.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryActivityFullScreenSubcomponent.Builder builder);

  @Subcomponent
  public interface GalleryActivityFullScreenSubcomponent
      extends AndroidInjector<GalleryActivityFullScreen> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryActivityFullScreen> {}
  }
}
