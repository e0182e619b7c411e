/*
 * Declares an injection subcomponent for CreateBoardActivity and binds its builder into the
 * class-keyed AndroidInjector factory map, so that activity can be injected through the
 * dispatching injector.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.board.CreateBoardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.class
)
public abstract class ActivityModule_AddNewBoardActivity {
  private ActivityModule_AddNewBoardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateBoardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateBoardActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CreateBoardActivitySubcomponent
      extends AndroidInjector<CreateBoardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateBoardActivity> {}
  }
}
