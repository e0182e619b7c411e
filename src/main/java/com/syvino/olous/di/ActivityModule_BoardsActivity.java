/*
 * Declares a subcomponent that injects PinsActivity and maps PinsActivity's class to its builder
 * in the AndroidInjector factory map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.board.PinsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_BoardsActivity.PinsActivitySubcomponent.class
)
public abstract class ActivityModule_BoardsActivity {
  private ActivityModule_BoardsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PinsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PinsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PinsActivitySubcomponent extends AndroidInjector<PinsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinsActivity> {}
  }
}
