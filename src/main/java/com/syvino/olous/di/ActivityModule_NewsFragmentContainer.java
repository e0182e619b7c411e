/*
 * Makes NewsFragmentContainer injectable by putting the builder of a subcomponent that targets it
 * into the class-keyed map of AndroidInjector factories.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.news.NewsFragmentContainer;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent.class
)
public abstract class ActivityModule_NewsFragmentContainer {
  /**
   * Private, so the module is never created.
   */
  private ActivityModule_NewsFragmentContainer() {}

  /**
   * The lookup is by the runtime class of the instance being injected, so this entry serves
   * NewsFragmentContainer exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsFragmentContainer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsFragmentContainerSubcomponent.Builder builder);

  @Subcomponent
  public interface NewsFragmentContainerSubcomponent
      extends AndroidInjector<NewsFragmentContainer> {
    /**
     * Dagger implements this builder; it takes the instance and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsFragmentContainer> {}
  }
}
