/*
 * Provides member injection for CreateDocumentActivity. A subcomponent typed to that activity is
 * declared, and its builder is bound into the multibound factory map with
 * CreateDocumentActivity.class as the key.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.CreateDocumentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.class
)
public abstract class ActivityModule_CreateDocumentActivity {
  private ActivityModule_CreateDocumentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateDocumentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateDocumentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CreateDocumentActivitySubcomponent
      extends AndroidInjector<CreateDocumentActivity> {
    /**
     * The body is empty because AndroidInjector.Builder already supplies seeding of the activity
     * instance and the build step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateDocumentActivity> {}
  }
}
