/*
 * Lets VideoListFragment receive its dependencies. A subcomponent builder is bound into a map
 * keyed by the fragment's class, and a lookup on that class creates the subcomponent that injects
 * the fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.videos.VideoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.class)
public abstract class FrgamentModule_VideoListFragment {
  private FrgamentModule_VideoListFragment() {}

  /**
   * Map key and subcomponent type must name the same fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoListFragment> {}
  }
}
