/*
 * Makes HomeActivity injectable. The nested subcomponent injects one HomeActivity instance, and
 * its builder is bound into the multibound factory map with HomeActivity.class as the key.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_HomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivityModule_HomeActivity {
  private ActivityModule_HomeActivity() {}

  /**
   * The binding is abstract; the value for this map entry is the subcomponent's builder.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
