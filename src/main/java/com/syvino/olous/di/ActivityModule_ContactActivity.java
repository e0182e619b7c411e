/*
 * Despite the module's name, the subcomponent and map key here are for SuggestedActivity. Its
 * builder is bound as the AndroidInjector factory for SuggestedActivity.class, so injection
 * requests for that class resolve to this subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.suggestion.SuggestedActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_ContactActivity.SuggestedActivitySubcomponent.class
)
public abstract class ActivityModule_ContactActivity {
  private ActivityModule_ContactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SuggestedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggestedActivitySubcomponent.Builder builder);

  /**
   * Listed in the module's subcomponents attribute; that listing is what lets the builder be bound
   * above.
   */
  @Subcomponent
  public interface SuggestedActivitySubcomponent
      extends AndroidInjector<SuggestedActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SuggestedActivity> {}
  }
}
