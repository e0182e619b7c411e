/*
 * Declares the injector for FollowingsFragment. Its subcomponent's Builder is contributed to the
 * class-keyed AndroidInjector factory map. The factory found under FollowingsFragment builds a
 * subcomponent seeded with the fragment, then injects it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.suggestion.FollowingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.class)
public abstract class FrgamentModule_FollowingsFragment {
  private FrgamentModule_FollowingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FollowingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FollowingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FollowingsFragmentSubcomponent extends AndroidInjector<FollowingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowingsFragment> {}
  }
}
