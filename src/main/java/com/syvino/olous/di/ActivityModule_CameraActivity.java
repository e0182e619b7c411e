/*
 * Registers CameraActivity for injection by declaring its subcomponent and placing the
 * subcomponent's builder under that class in the class-keyed factory map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.camera.CameraActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CameraActivity.CameraActivitySubcomponent.class
)
public abstract class ActivityModule_CameraActivity {
  private ActivityModule_CameraActivity() {}

  /**
   * Abstract binding: the framework supplies the builder, and this entry only exposes it as a
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraActivity> {}
  }
}
