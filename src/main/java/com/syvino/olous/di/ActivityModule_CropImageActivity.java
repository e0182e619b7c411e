/*
 * Wires CropImageActivity into Android injection. Its subcomponent's builder becomes the map value
 * for CropImageActivity.class, so a factory lookup for that class builds this subcomponent and
 * injects the activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.image.CropImageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CropImageActivity.CropImageActivitySubcomponent.class
)
public abstract class ActivityModule_CropImageActivity {
  /**
   * A private constructor leaves the declarations as the class's only use.
   */
  private ActivityModule_CropImageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CropImageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropImageActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CropImageActivitySubcomponent
      extends AndroidInjector<CropImageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CropImageActivity> {}
  }
}
