/*
 * Declares the injection subcomponent for BlockedUsersActivity and binds its builder into the map
 * of factories keyed by activity class, where a dispatching injector fetches it.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.BlockedUsersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.class
)
public abstract class ActivityModule_BlockedUsersActivity {
  private ActivityModule_BlockedUsersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BlockedUsersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlockedUsersActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BlockedUsersActivitySubcomponent
      extends AndroidInjector<BlockedUsersActivity> {
    /**
     * Builder carries the activity instance into the subcomponent, which then injects that same
     * instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlockedUsersActivity> {}
  }
}
