/*
 * Makes SuggestedUsersActivity injectable by contributing the builder of its dedicated
 * subcomponent to the AndroidInjector.Factory map under SuggestedUsersActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.suggestion.SuggestedUsersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.class
)
public abstract class ActivityModule_SuggestedUsersActivity {
  /**
   * Never instantiated; only the annotations count.
   */
  private ActivityModule_SuggestedUsersActivity() {}

  /**
   * The key is the exact class, so a subclass of SuggestedUsersActivity would need its own
   * binding.
   */
  @Binds
  @IntoMap
  @ClassKey(SuggestedUsersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggestedUsersActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SuggestedUsersActivitySubcomponent
      extends AndroidInjector<SuggestedUsersActivity> {
    /**
     * Dagger generates this builder, which takes the activity and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SuggestedUsersActivity> {}
  }
}
