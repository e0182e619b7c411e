/*
 * Provides the injection entry for DocumentTypesActivity. A subcomponent is declared for that
 * activity, and its builder is added to the class-keyed factory map under
 * DocumentTypesActivity.class.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.profile.DocumentTypesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.class
)
public abstract class ActivityModule_DocumentTypesActivity {
  private ActivityModule_DocumentTypesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentTypesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentTypesActivitySubcomponent.Builder builder);

  /**
   * Tied to one DocumentTypesActivity instance; its builder must be listed in the module's
   * subcomponents for the binding to resolve.
   */
  @Subcomponent
  public interface DocumentTypesActivitySubcomponent
      extends AndroidInjector<DocumentTypesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentTypesActivity> {}
  }
}
