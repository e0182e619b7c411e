/*
 * Lets KnowledgeFragment receive its dependencies. A subcomponent builder is bound into a map
 * keyed by the fragment's class, so an injector lookup on that class finds this builder, builds
 * the subcomponent and injects the fragment.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.KnowledgeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.class)
public abstract class FrgamentModule_KnowledgeFragment {
  /**
   * The private constructor keeps this abstract module from ever being instantiated.
   */
  private FrgamentModule_KnowledgeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(KnowledgeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KnowledgeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface KnowledgeFragmentSubcomponent extends AndroidInjector<KnowledgeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KnowledgeFragment> {}
  }
}
