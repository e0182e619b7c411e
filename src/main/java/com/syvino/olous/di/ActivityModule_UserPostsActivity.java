/*
 * Registers an injection subcomponent for UserPostsActivity and files its builder in the
 * class-keyed AndroidInjector.Factory multibinding.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.UserPostsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent.class
)
public abstract class ActivityModule_UserPostsActivity {
  /**
   * Private, so the module is never created.
   */
  private ActivityModule_UserPostsActivity() {}

  /**
   * A second binding for UserPostsActivity.class in the same component would fail compilation,
   * because each key takes one value.
   */
  @Binds
  @IntoMap
  @ClassKey(UserPostsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserPostsActivitySubcomponent.Builder builder);

  /**
   * It injects one activity instance and is then discarded.
   */
  @Subcomponent
  public interface UserPostsActivitySubcomponent
      extends AndroidInjector<UserPostsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserPostsActivity> {}
  }
}
