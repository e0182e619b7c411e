/*
 * Dagger members injector for KnowledgesFragment that sets only its ViewModel factory, fetching it
 * from the provider each time injectMembers runs.
 */
package com.syvino.olous.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgesFragment_MembersInjector implements MembersInjector<KnowledgesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public KnowledgesFragment_MembersInjector(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KnowledgesFragment> create(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new KnowledgesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KnowledgesFragment instance) {
    // Each injection calls get() once, so a non-scoped provider can give each fragment its own
    // factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      KnowledgesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
