/*
 * Gives NewsActivity an injection subcomponent and publishes its builder in the
 * AndroidInjector.Factory map under NewsActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.news.NewsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_NewsActivity.NewsActivitySubcomponent.class
)
public abstract class ActivityModule_NewsActivity {
  /**
   * Stops instantiation; the module only declares bindings.
   */
  private ActivityModule_NewsActivity() {}

  /**
   * The map holds one entry per class key, so a second binding for NewsActivity.class anywhere
   * else in the same component would make the graph fail to compile.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsActivity> {}
  }
}
