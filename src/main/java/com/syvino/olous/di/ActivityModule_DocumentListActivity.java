/*
 * Although the module name refers to a list, it binds DocumentFolderActivity. That activity's
 * subcomponent builder becomes the map value for DocumentFolderActivity.class, so injection for
 * that class goes through this subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.DocumentFolderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.class
)
public abstract class ActivityModule_DocumentListActivity {
  private ActivityModule_DocumentListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentFolderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentFolderActivitySubcomponent.Builder builder);

  /**
   * Built once per activity that is injected, and seeded with that activity instance.
   */
  @Subcomponent
  public interface DocumentFolderActivitySubcomponent
      extends AndroidInjector<DocumentFolderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentFolderActivity> {}
  }
}
