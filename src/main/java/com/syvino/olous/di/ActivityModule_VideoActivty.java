/*
 * Binds VideoActivity's subcomponent Builder into the map of AndroidInjector factories keyed by
 * class. When a VideoActivity is injected, the matching factory builds a new subcomponent, seeded
 * with that activity, and injects it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.video.VideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_VideoActivty.VideoActivitySubcomponent.class
)
public abstract class ActivityModule_VideoActivty {
  private ActivityModule_VideoActivty() {}

  /**
   * A duplicate class key in the same map fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoActivity> {}
  }
}
