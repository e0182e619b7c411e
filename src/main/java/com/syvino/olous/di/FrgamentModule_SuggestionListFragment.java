/*
 * Lets SuggestionListFragment receive its dependencies. The builder of its subcomponent is bound
 * into a class-keyed map of injector factories, so a request for this fragment class finds the
 * builder and injects the fragment through a fresh subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.UserList.SuggestionListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.class)
public abstract class FrgamentModule_SuggestionListFragment {
  private FrgamentModule_SuggestionListFragment() {}

  /**
   * Exactly one entry per class key may exist in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(SuggestionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggestionListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SuggestionListFragmentSubcomponent extends AndroidInjector<SuggestionListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SuggestionListFragment> {}
  }
}
