/*
 * Lets NewsFragment receive its dependencies. The subcomponent builder is bound into a map under
 * the fragment's class key, and a lookup on that key yields the factory that builds the
 * subcomponent and injects the fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.news.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_NewsFragment.NewsFragmentSubcomponent.class)
public abstract class FrgamentModule_NewsFragment {
  private FrgamentModule_NewsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsFragmentSubcomponent.Builder builder);

  /**
   * Declares only the injection target, because no extra modules are listed.
   */
  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsFragment> {}
  }
}
