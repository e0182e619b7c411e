/*
 * Wires GalleryPickerFragment into dagger.android. The @Binds @IntoMap method maps the fragment's
 * class to the Builder of the subcomponent declared here. That Builder is the factory that builds
 * a subcomponent and injects each such fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.gallery.GalleryPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.class)
public abstract class FrgamentModule_GalleryPickerFragment {
  private FrgamentModule_GalleryPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryPickerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GalleryPickerFragmentSubcomponent extends AndroidInjector<GalleryPickerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryPickerFragment> {}
  }
}
