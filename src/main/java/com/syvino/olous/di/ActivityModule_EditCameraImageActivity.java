/*
 * Registers EditCameraImageActivity for member injection. The nested subcomponent's builder is
 * contributed to the injector-factory map under EditCameraImageActivity.class, and a lookup by
 * that class builds the subcomponent and injects the activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.camera.EditCameraImageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.class
)
public abstract class ActivityModule_EditCameraImageActivity {
  private ActivityModule_EditCameraImageActivity() {}

  /**
   * Removing this entry leaves EditCameraImageActivity.class without a factory in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(EditCameraImageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditCameraImageActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditCameraImageActivitySubcomponent
      extends AndroidInjector<EditCameraImageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditCameraImageActivity> {}
  }
}
