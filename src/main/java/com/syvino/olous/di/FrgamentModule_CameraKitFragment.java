/*
 * Declares CameraKitFragment's injector subcomponent and binds its Builder under the
 * CameraKitFragment class key. dagger.android's lookup by the fragment's class then returns a
 * factory that builds a subcomponent and injects the fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.gallery.CameraKitFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.class)
public abstract class FrgamentModule_CameraKitFragment {
  private FrgamentModule_CameraKitFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraKitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraKitFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CameraKitFragmentSubcomponent extends AndroidInjector<CameraKitFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraKitFragment> {}
  }
}
