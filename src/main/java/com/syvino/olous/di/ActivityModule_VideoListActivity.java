/*
 * Registers VideoListActivity with dagger.android. The subcomponent declared here extends
 * AndroidInjector<VideoListActivity>, and its Builder goes into the class-keyed factory map. The
 * dispatching injector finds it there when the activity asks to be injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.videos.VideoListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_VideoListActivity.VideoListActivitySubcomponent.class
)
public abstract class ActivityModule_VideoListActivity {
  private ActivityModule_VideoListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VideoListActivitySubcomponent
      extends AndroidInjector<VideoListActivity> {
    /**
     * Builds one subcomponent per activity instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoListActivity> {}
  }
}
