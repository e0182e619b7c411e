/*
 * Lets dagger.android inject FollowersFragment. A subcomponent extending
 * AndroidInjector<FollowersFragment> is declared here, and its Builder is bound under that class
 * key in the factory map read when the fragment is injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.suggestion.FollowersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent.class)
public abstract class FrgamentModule_FollowersFragment {
  private FrgamentModule_FollowersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FollowersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FollowersFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FollowersFragmentSubcomponent extends AndroidInjector<FollowersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowersFragment> {}
  }
}
