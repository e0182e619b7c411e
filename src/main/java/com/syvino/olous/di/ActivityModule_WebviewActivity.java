/*
 * Connects WebviewActivity to the dagger.android injector map. The subcomponent's Builder, bound
 * under the WebviewActivity class key, is the factory used each time such an activity is injected.
 * It builds one subcomponent seeded with that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.custom.WebviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WebviewActivity.WebviewActivitySubcomponent.class
)
public abstract class ActivityModule_WebviewActivity {
  private ActivityModule_WebviewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebviewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebviewActivitySubcomponent extends AndroidInjector<WebviewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebviewActivity> {}
  }
}
