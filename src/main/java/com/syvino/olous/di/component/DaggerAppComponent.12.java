package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AddBoardActivity;
import com.syvino.olous.di.ActivityModule_AddNewBoardActivity;
import com.syvino.olous.di.ActivityModule_BoardsActivity;
import com.syvino.olous.di.ActivityModule_ContactActivity;
import com.syvino.olous.di.ActivityModule_CreateDocumentActivity;
import com.syvino.olous.di.ActivityModule_DocumentFilterActivity;
import com.syvino.olous.di.ActivityModule_DocumentListActivity;
import com.syvino.olous.di.ActivityModule_DocumentSortActivity;
import com.syvino.olous.di.ActivityModule_DocumentTypesActivity;
import com.syvino.olous.di.ActivityModule_GalleryActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.board.AddBoardActivity;
import com.syvino.olous.ui.board.AddBoardActivity_MembersInjector;
import com.syvino.olous.ui.board.CreateBoardActivity;
import com.syvino.olous.ui.board.PinsActivity;
import com.syvino.olous.ui.board.PinsActivity_MembersInjector;
import com.syvino.olous.ui.document.CreateDocumentActivity;
import com.syvino.olous.ui.document.DocumentFilterActivity;
import com.syvino.olous.ui.document.DocumentFolderActivity;
import com.syvino.olous.ui.document.DocumentSortActivity;
import com.syvino.olous.ui.gallery.GalleryActivity;
import com.syvino.olous.ui.profile.DocumentTypesActivity;
import com.syvino.olous.ui.suggestion.SuggestedActivity;
import com.syvino.olous.ui.suggestion.SuggestedActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component holding the providers shared by every activity subcomponent below. Each activity
 * has an Impl that fills its members and a Builder that takes the activity instance before
 * build().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by all activity subcomponents. get() runs once per injection, so whether activities
   * share one factory depends on how this provider is scoped.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Read only by the subcomponents that inject CoreSharedPreferences: Pins, AddBoard, Suggested
   * and CreateDocument.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Builder for the GalleryActivity subcomponent. seedInstance() must be called with a non-null
   * activity before build().
   */
  private final class GalleryActivitySubcomponentBuilder extends ActivityModule_GalleryActivity.GalleryActivitySubcomponent.Builder {
    private GalleryActivity seedInstance;

    @Override
    public void seedInstance(GalleryActivity instance) {
      // A null activity is rejected here with a NullPointerException, so build() never sees a null
      // seed that was passed in.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_GalleryActivity.GalleryActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance() was never called. Calling seedInstance()
      // again before build() replaces the stored activity.
      Preconditions.checkBuilderRequirement(seedInstance, GalleryActivity.class);
      return new GalleryActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentSortActivity members: the two fragment injectors and the ViewModelFactory.
   * It does not inject CoreSharedPreferences.
   */
  private final class DocumentSortActivitySubcomponentImpl implements ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent {
    private DocumentSortActivitySubcomponentImpl(DocumentSortActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector is built on every call, keyed by the concrete fragment class.
      // The empty second map means no string-keyed injector factories are registered. A fragment
      // whose class is missing from the first map cannot be injected through it.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Framework fragments use the same class-keyed map as support fragments, so one binding
      // serves either fragment base class.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentSortActivity activity) {
      injectDocumentSortActivity(activity);
    }

    /**
     * Members are set from the top of the class hierarchy down. The DaggerAppCompatActivity
     * injectors come first, then BaseActivity's factory. All are in place only after inject()
     * returns, so the activity must not read them before that.
     */
    private DocumentSortActivity injectDocumentSortActivity(DocumentSortActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // A fresh get() for each activity instance; a recreated activity gets whatever the provider
      // hands out at that moment.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as the other builders: the seed must be non-null and set before build().
   */
  private final class DocumentSortActivitySubcomponentBuilder extends ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder {
    private DocumentSortActivity seedInstance;

    @Override
    public void seedInstance(DocumentSortActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentSortActivity.class);
      return new DocumentSortActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the DocumentSort subcomponent, plus a CoreSharedPreferences member for PinsActivity.
   */
  private final class PinsActivitySubcomponentImpl implements ActivityModule_BoardsActivity.PinsActivitySubcomponent {
    private PinsActivitySubcomponentImpl(PinsActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new CoreSharedPreferences wrapper is made for each injection around the provided
      // SharedPreferences, so no state held in the wrapper carries over between activity
      // instances.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PinsActivity activity) {
      injectPinsActivity(activity);
    }

    /**
     * The two fragment injectors and the factory go in first, then the PinsActivity-specific
     * preferences. This matches the superclass-first order used for every activity here.
     */
    private PinsActivity injectPinsActivity(PinsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PinsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build(); otherwise build() throws.
   */
  private final class PinsActivitySubcomponentBuilder extends ActivityModule_BoardsActivity.PinsActivitySubcomponent.Builder {
    private PinsActivity seedInstance;

    @Override
    public void seedInstance(PinsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_BoardsActivity.PinsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PinsActivity.class);
      return new PinsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the CreateBoardActivity members: the two fragment injectors and the ViewModelFactory,
   * with no preferences.
   */
  private final class CreateBoardActivitySubcomponentImpl implements ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent {
    private CreateBoardActivitySubcomponentImpl(CreateBoardActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CreateBoardActivity activity) {
      injectCreateBoardActivity(activity);
    }

    private CreateBoardActivity injectCreateBoardActivity(CreateBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class CreateBoardActivitySubcomponentBuilder extends ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder {
    private CreateBoardActivity seedInstance;

    @Override
    public void seedInstance(CreateBoardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreateBoardActivity.class);
      return new CreateBoardActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like CreateBoard, plus CoreSharedPreferences injected last into AddBoardActivity.
   */
  private final class AddBoardActivitySubcomponentImpl implements ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent {
    private AddBoardActivitySubcomponentImpl(AddBoardActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new wrapper is made per injection, as in the Pins subcomponent.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(AddBoardActivity activity) {
      injectAddBoardActivity(activity);
    }

    private AddBoardActivity injectAddBoardActivity(AddBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddBoardActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class AddBoardActivitySubcomponentBuilder extends ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder {
    private AddBoardActivity seedInstance;

    @Override
    public void seedInstance(AddBoardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddBoardActivity.class);
      return new AddBoardActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentFilterActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentFilterActivitySubcomponentImpl implements ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent {
    private DocumentFilterActivitySubcomponentImpl(DocumentFilterActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentFilterActivity activity) {
      injectDocumentFilterActivity(activity);
    }

    private DocumentFilterActivity injectDocumentFilterActivity(DocumentFilterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentFilterActivitySubcomponentBuilder extends ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder {
    private DocumentFilterActivity seedInstance;

    @Override
    public void seedInstance(DocumentFilterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentFilterActivity.class);
      return new DocumentFilterActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the SuggestedActivity members, and CoreSharedPreferences is injected after the base
   * members.
   */
  private final class SuggestedActivitySubcomponentImpl implements ActivityModule_ContactActivity.SuggestedActivitySubcomponent {
    private SuggestedActivitySubcomponentImpl(SuggestedActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new wrapper is made per injection around the provided SharedPreferences.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SuggestedActivity activity) {
      injectSuggestedActivity(activity);
    }

    private SuggestedActivity injectSuggestedActivity(SuggestedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SuggestedActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class SuggestedActivitySubcomponentBuilder extends ActivityModule_ContactActivity.SuggestedActivitySubcomponent.Builder {
    private SuggestedActivity seedInstance;

    @Override
    public void seedInstance(SuggestedActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ContactActivity.SuggestedActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SuggestedActivity.class);
      return new SuggestedActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentTypesActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentTypesActivitySubcomponentImpl implements ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent {
    private DocumentTypesActivitySubcomponentImpl(DocumentTypesActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentTypesActivity activity) {
      injectDocumentTypesActivity(activity);
    }

    private DocumentTypesActivity injectDocumentTypesActivity(DocumentTypesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentTypesActivitySubcomponentBuilder extends ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder {
    private DocumentTypesActivity seedInstance;

    @Override
    public void seedInstance(DocumentTypesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentTypesActivity.class);
      return new DocumentTypesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentFolderActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentFolderActivitySubcomponentImpl implements ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent {
    private DocumentFolderActivitySubcomponentImpl(DocumentFolderActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentFolderActivity activity) {
      injectDocumentFolderActivity(activity);
    }

    private DocumentFolderActivity injectDocumentFolderActivity(DocumentFolderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentFolderActivitySubcomponentBuilder extends ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder {
    private DocumentFolderActivity seedInstance;

    @Override
    public void seedInstance(DocumentFolderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentFolderActivity.class);
      return new DocumentFolderActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds the fragment injectors and a CoreSharedPreferences source for CreateDocumentActivity.
   * Each getter builds a new object per call.
   */
  private final class CreateDocumentActivitySubcomponentImpl implements ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent {
    private CreateDocumentActivitySubcomponentImpl(CreateDocumentActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // Each call wraps the provided SharedPreferences in a new CoreSharedPreferences.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }
}
