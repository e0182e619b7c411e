/*
 * The module name refers to profile editing, but the activity it registers is
 * EditPersonalDetailsActivity. The builder of that activity's subcomponent is placed in the
 * factory map under EditPersonalDetailsActivity.class, so injection for that class uses this
 * subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.EditPersonalDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent.class
)
public abstract class ActivityModule_EditProfileActivity {
  private ActivityModule_EditProfileActivity() {}

  /**
   * The builder is bound rather than provided because it already implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(EditPersonalDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPersonalDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditPersonalDetailsActivitySubcomponent
      extends AndroidInjector<EditPersonalDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditPersonalDetailsActivity> {}
  }
}
