/*
 * Makes CreateKnowledgeActivity injectable through a class-keyed factory map. The map entry's
 * value is the builder of the nested subcomponent, which creates a subcomponent bound to one
 * activity and injects its members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.knowledge.CreateKnowledgeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(
  subcomponents = ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.class
)
public abstract class ActivityModule_CreateKnowledgeActivity {
  private ActivityModule_CreateKnowledgeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CreateKnowledgeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateKnowledgeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CreateKnowledgeActivitySubcomponent
      extends AndroidInjector<CreateKnowledgeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateKnowledgeActivity> {}
  }
}
