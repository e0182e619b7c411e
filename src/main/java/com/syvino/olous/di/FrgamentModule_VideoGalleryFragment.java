/*
 * Lets VideoGalleryFragment receive its dependencies. Its subcomponent builder is added to a map
 * under the fragment's class key, and a lookup on that key produces the subcomponent that injects
 * the fragment instance.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.video.VideoGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.class)
public abstract class FrgamentModule_VideoGalleryFragment {
  private FrgamentModule_VideoGalleryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoGalleryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VideoGalleryFragmentSubcomponent extends AndroidInjector<VideoGalleryFragment> {
    /**
     * The builder adds nothing beyond the inherited injector builder, which takes the fragment
     * instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoGalleryFragment> {}
  }
}
