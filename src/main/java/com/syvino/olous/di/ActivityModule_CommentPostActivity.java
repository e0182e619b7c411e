/*
 * Declares the subcomponent that injects CommentPostActivity and contributes its builder to the
 * class-keyed AndroidInjector factory map, from which the matching factory is chosen when that
 * activity is injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.Activities.CommentPostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.class
)
public abstract class ActivityModule_CommentPostActivity {
  private ActivityModule_CommentPostActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CommentPostActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommentPostActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CommentPostActivitySubcomponent
      extends AndroidInjector<CommentPostActivity> {
    /**
     * The builder receives the activity before the subcomponent is built, then injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommentPostActivity> {}
  }
}
