/*
 * Lets VideoFragment receive its dependencies. The subcomponent builder is bound into a
 * class-keyed map, so an injector lookup on VideoFragment's class builds the subcomponent that
 * injects it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.video.VideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_VideoFragment.VideoFragmentSubcomponent.class)
public abstract class FrgamentModule_VideoFragment {
  private FrgamentModule_VideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoFragmentSubcomponent.Builder builder);

  /**
   * Extends the injector for exactly this fragment type, matching the class key above.
   */
  @Subcomponent
  public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoFragment> {}
  }
}
