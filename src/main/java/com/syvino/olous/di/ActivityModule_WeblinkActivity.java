/*
 * Makes WeblinkActivity injectable through dagger.android. The @Binds @IntoMap @ClassKey method
 * contributes the Builder of the subcomponent declared here to the map of factories. The framework
 * looks up the activity's class there when it injects it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.createpost.WeblinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.class
)
public abstract class ActivityModule_WeblinkActivity {
  private ActivityModule_WeblinkActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WeblinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeblinkActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WeblinkActivitySubcomponent extends AndroidInjector<WeblinkActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeblinkActivity> {}
  }
}
