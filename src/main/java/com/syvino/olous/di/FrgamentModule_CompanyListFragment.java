/*
 * Binds CompanyListFragment's subcomponent Builder into the class-keyed AndroidInjector factory
 * map. Injecting a CompanyListFragment then builds a subcomponent seeded with that fragment and
 * uses it to set the fragment's members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.vendor.CompanyListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.class)
public abstract class FrgamentModule_CompanyListFragment {
  private FrgamentModule_CompanyListFragment() {}

  /**
   * The Builder itself serves as the factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CompanyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompanyListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CompanyListFragmentSubcomponent extends AndroidInjector<CompanyListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompanyListFragment> {}
  }
}
