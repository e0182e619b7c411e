/*
 * Registers EditProfileMasterActivity for injection. A nested subcomponent handles one instance of
 * that activity, and its builder is contributed to the class-keyed AndroidInjector factory map
 * under EditProfileMasterActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.editprofile.EditProfileMasterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent.class
)
public abstract class ActivityModule_EditProfileMasterActivity {
  private ActivityModule_EditProfileMasterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileMasterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileMasterActivitySubcomponent.Builder builder);

  /**
   * Injects only EditProfileMasterActivity; other activity classes are handled by their own
   * modules and map entries.
   */
  @Subcomponent
  public interface EditProfileMasterActivitySubcomponent
      extends AndroidInjector<EditProfileMasterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileMasterActivity> {}
  }
}
