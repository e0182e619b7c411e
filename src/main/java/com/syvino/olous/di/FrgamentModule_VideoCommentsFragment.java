/*
 * Lets VideoCommentsFragment receive its dependencies. Its subcomponent builder is placed in a map
 * keyed by the fragment's class, and looking up that key yields the factory that creates the
 * subcomponent and injects the fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.videos.VideoCommentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent.class)
public abstract class FrgamentModule_VideoCommentsFragment {
  private FrgamentModule_VideoCommentsFragment() {}

  /**
   * The abstract method has no body; its parameter type chooses which builder fills the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCommentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCommentsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VideoCommentsFragmentSubcomponent extends AndroidInjector<VideoCommentsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoCommentsFragment> {}
  }
}
