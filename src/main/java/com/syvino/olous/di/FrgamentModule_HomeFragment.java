/*
 * Registers HomeFragment with dagger.android by binding its subcomponent Builder into the factory
 * map under the HomeFragment class key. Each injected HomeFragment gets a subcomponent built from
 * that Builder.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class FrgamentModule_HomeFragment {
  private FrgamentModule_HomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
