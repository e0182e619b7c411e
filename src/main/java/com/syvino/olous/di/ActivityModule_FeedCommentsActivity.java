/*
 * Provides the injection entry for FeedCommentsActivity. A subcomponent for that activity is
 * declared, and its builder is added to the multibound AndroidInjector factory map under
 * FeedCommentsActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.feedcomment.FeedCommentsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent.class
)
public abstract class ActivityModule_FeedCommentsActivity {
  private ActivityModule_FeedCommentsActivity() {}

  /**
   * The key and the builder's type argument both name FeedCommentsActivity, so the factory found
   * under that key accepts that activity.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedCommentsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedCommentsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FeedCommentsActivitySubcomponent
      extends AndroidInjector<FeedCommentsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedCommentsActivity> {}
  }
}
