/*
 * Registers DocumentFilterActivity for member injection. A nested subcomponent is declared for it,
 * and its builder is contributed as the injector factory stored under DocumentFilterActivity.class
 * in the multibound map.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.DocumentFilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.class
)
public abstract class ActivityModule_DocumentFilterActivity {
  private ActivityModule_DocumentFilterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentFilterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DocumentFilterActivitySubcomponent
      extends AndroidInjector<DocumentFilterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentFilterActivity> {}
  }
}
