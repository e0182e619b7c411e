/*
 * Lets UserPostsFragment receive its dependencies. A subcomponent builder is mapped under the
 * fragment's class, so an injector lookup for that class builds the subcomponent, which then
 * injects the fragment's fields.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.UserPostsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.class)
public abstract class FrgamentModule_UserPostsFragment {
  private FrgamentModule_UserPostsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserPostsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserPostsFragmentSubcomponent.Builder builder);

  /**
   * Adds no modules of its own, so it uses only bindings visible from the parent.
   */
  @Subcomponent
  public interface UserPostsFragmentSubcomponent extends AndroidInjector<UserPostsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserPostsFragment> {}
  }
}
