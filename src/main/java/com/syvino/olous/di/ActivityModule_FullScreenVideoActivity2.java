/*
 * Registers FullScreenVideoActivity2 for member injection. Its subcomponent builder is contributed
 * to the AndroidInjector factory map under FullScreenVideoActivity2.class, and looking up that
 * class yields a factory that builds the subcomponent and injects the activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent.class
)
public abstract class ActivityModule_FullScreenVideoActivity2 {
  private ActivityModule_FullScreenVideoActivity2() {}

  /**
   * Contributes a single map entry and is never invoked directly.
   */
  @Binds
  @IntoMap
  @ClassKey(FullScreenVideoActivity2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullScreenVideoActivity2Subcomponent.Builder builder);

  @Subcomponent
  public interface FullScreenVideoActivity2Subcomponent
      extends AndroidInjector<FullScreenVideoActivity2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullScreenVideoActivity2> {}
  }
}
