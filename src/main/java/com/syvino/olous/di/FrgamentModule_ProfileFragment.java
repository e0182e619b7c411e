/*
 * Lets UserProfileFragment receive its dependencies. Its subcomponent builder is bound into a map
 * keyed by the fragment's class, and a lookup on that class builds the subcomponent that injects
 * it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.UserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.class)
public abstract class FrgamentModule_ProfileFragment {
  private FrgamentModule_ProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserProfileFragment> {}
  }
}
