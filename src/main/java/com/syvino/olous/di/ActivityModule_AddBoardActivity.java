/*
 * Registers an injection subcomponent for AddBoardActivity and places its builder in the
 * class-keyed AndroidInjector factory map used when such an activity is injected.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.board.AddBoardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.class
)
public abstract class ActivityModule_AddBoardActivity {
  private ActivityModule_AddBoardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddBoardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBoardActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives the subcomponent its single inject method for the activity.
   */
  @Subcomponent
  public interface AddBoardActivitySubcomponent extends AndroidInjector<AddBoardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddBoardActivity> {}
  }
}
