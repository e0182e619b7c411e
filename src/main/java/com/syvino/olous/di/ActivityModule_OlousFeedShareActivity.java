/*
 * Registers an injection subcomponent for OlousFeedShareActivity, placing its builder in the
 * AndroidInjector.Factory multibinding under that class's key.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.externalshare.OlousFeedShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent.class
)
public abstract class ActivityModule_OlousFeedShareActivity {
  /**
   * Never instantiated; Dagger works only from the annotations.
   */
  private ActivityModule_OlousFeedShareActivity() {}

  /**
   * Without this map entry, injecting an OlousFeedShareActivity finds no factory and fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(OlousFeedShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OlousFeedShareActivitySubcomponent.Builder builder);

  /**
   * Its builder receives the activity instance, and the subcomponent then injects it from the
   * parent's bindings.
   */
  @Subcomponent
  public interface OlousFeedShareActivitySubcomponent
      extends AndroidInjector<OlousFeedShareActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OlousFeedShareActivity> {}
  }
}
