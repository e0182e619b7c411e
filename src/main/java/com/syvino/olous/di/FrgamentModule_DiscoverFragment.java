/*
 * Registers DiscoverFragment's dagger.android injector. The Builder of the subcomponent declared
 * below is placed in the map of factories under DiscoverFragment's class. Each injection of that
 * fragment builds one subcomponent from it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.discover.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.class)
public abstract class FrgamentModule_DiscoverFragment {
  private FrgamentModule_DiscoverFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiscoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> {}
  }
}
