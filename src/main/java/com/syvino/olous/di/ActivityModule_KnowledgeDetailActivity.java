/*
 * Puts a Dagger subcomponent builder for KnowledgeDetailActivity into the AndroidInjector.Factory
 * multibinding map, so each instance of that class can be injected through its own short-lived
 * subcomponent.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.class
)
public abstract class ActivityModule_KnowledgeDetailActivity {
  /**
   * Blocks construction, because the module holds only abstract bindings.
   */
  private ActivityModule_KnowledgeDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(KnowledgeDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KnowledgeDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface KnowledgeDetailActivitySubcomponent
      extends AndroidInjector<KnowledgeDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KnowledgeDetailActivity> {}
  }
}
