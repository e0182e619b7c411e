/*
 * Puts the subcomponent Builder for DocumentsFragment into the multibound map of AndroidInjector
 * factories, keyed by the fragment class. dagger.android can then create a subcomponent for each
 * DocumentsFragment it injects and fill its members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.document.DocumentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent.class)
public abstract class FrgamentModule_DocumentsFragment {
  private FrgamentModule_DocumentsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DocumentsFragmentSubcomponent extends AndroidInjector<DocumentsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocumentsFragment> {}
  }
}
