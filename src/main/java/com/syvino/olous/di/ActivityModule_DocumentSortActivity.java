/*
 * Makes DocumentSortActivity injectable. The nested subcomponent's builder is bound into the
 * AndroidInjector factory map with DocumentSortActivity.class as its key, and the resulting
 * subcomponent injects that activity's members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.DocumentSortActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.class
)
public abstract class ActivityModule_DocumentSortActivity {
  private ActivityModule_DocumentSortActivity() {}

  /**
   * The parameter type fixes which factory is bound; the return type lets it sit in the map of
   * wildcard factories.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentSortActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentSortActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DocumentSortActivitySubcomponent
      extends AndroidInjector<DocumentSortActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentSortActivity> {}
  }
}
