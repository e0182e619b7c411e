/*
 * Lets KnowledgeListActivity be injected by mapping its class to a subcomponent builder in the
 * AndroidInjector.Factory multibinding that the dispatching injector reads.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.KnowledgeListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent.class
)
public abstract class ActivityModule_KnowledgeListActivity {
  /**
   * Never called; the module exists only for Dagger to read.
   */
  private ActivityModule_KnowledgeListActivity() {}

  /**
   * Each injection of a KnowledgeListActivity goes through this entry and gets a newly built
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(KnowledgeListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KnowledgeListActivitySubcomponent.Builder builder);

  /**
   * Members injected into the activity come from bindings this subcomponent can see, including
   * those of its parent component.
   */
  @Subcomponent
  public interface KnowledgeListActivitySubcomponent
      extends AndroidInjector<KnowledgeListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KnowledgeListActivity> {}
  }
}
