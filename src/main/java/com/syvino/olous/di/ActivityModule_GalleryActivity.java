/*
 * Enables injection for GalleryActivity. A subcomponent typed to that activity is declared, and
 * its builder is bound into the class-keyed factory map under GalleryActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.gallery.GalleryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_GalleryActivity.GalleryActivitySubcomponent.class
)
public abstract class ActivityModule_GalleryActivity {
  private ActivityModule_GalleryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryActivitySubcomponent.Builder builder);

  /**
   * Built once per GalleryActivity instance to be injected; its builder is listed in the module's
   * subcomponents.
   */
  @Subcomponent
  public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryActivity> {}
  }
}
