/*
 * Registers HeadlinesActivity for member injection. The builder of its subcomponent is placed in
 * the AndroidInjector factory map under HeadlinesActivity.class, so injection for that class is
 * served by this subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.headlines.HeadlinesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent.class
)
public abstract class ActivityModule_HeadlinesActivity {
  private ActivityModule_HeadlinesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HeadlinesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HeadlinesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HeadlinesActivitySubcomponent
      extends AndroidInjector<HeadlinesActivity> {
    /**
     * Inherits the instance-seeding and build steps from AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HeadlinesActivity> {}
  }
}
