/*
 * Adds an injection subcomponent for CameraEditActivity and binds its builder into the
 * AndroidInjector factory map keyed by class, so dispatching injection can reach that activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.camera.CameraEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.class
)
public abstract class ActivityModule_CameraEditActivity {
  private ActivityModule_CameraEditActivity() {}

  /**
   * A duplicate binding for the same class key anywhere in the graph fails the map multibinding.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraEditActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CameraEditActivitySubcomponent extends AndroidInjector<CameraEditActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraEditActivity> {}
  }
}
