/*
 * Registers CreatePostActivity for injection. Its subcomponent builder is contributed to the
 * AndroidInjector factory map under CreatePostActivity.class, and the subcomponent itself injects
 * the members of that single activity.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.createpost.CreatePostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.class
)
public abstract class ActivityModule_CreatePostActivity {
  private ActivityModule_CreatePostActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreatePostActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreatePostActivitySubcomponent.Builder builder);

  /**
   * Scoped to one CreatePostActivity instance; a new subcomponent is built for each injection made
   * through the builder.
   */
  @Subcomponent
  public interface CreatePostActivitySubcomponent
      extends AndroidInjector<CreatePostActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreatePostActivity> {}
  }
}
