/*
 * Maps SearchActivity.class to the builder of a subcomponent that injects SearchActivity, within
 * the AndroidInjector.Factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.discover.SearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SearchActivity.SearchActivitySubcomponent.class
)
public abstract class ActivityModule_SearchActivity {
  /**
   * Keeps the module from being instantiated.
   */
  private ActivityModule_SearchActivity() {}

  /**
   * This takes effect only in a component that installs the module, and that installation also
   * makes the subcomponent its child.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
  }
}
