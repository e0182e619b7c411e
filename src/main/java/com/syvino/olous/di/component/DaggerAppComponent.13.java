package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AddResponsibility;
import com.syvino.olous.di.ActivityModule_AddUserOrgActivity;
import com.syvino.olous.di.ActivityModule_CreateDocumentActivity;
import com.syvino.olous.di.ActivityModule_CropImageActivity;
import com.syvino.olous.di.ActivityModule_LikesActivity;
import com.syvino.olous.di.ActivityModule_NewsActivity;
import com.syvino.olous.di.ActivityModule_OrganisationsActivity;
import com.syvino.olous.di.ActivityModule_SuggestedUsersActivity;
import com.syvino.olous.di.ActivityModule_WeblinkActivity;
import com.syvino.olous.di.ActivityModule_WebviewActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.UserList.LikesActivity;
import com.syvino.olous.ui.UserList.LikesActivity_MembersInjector;
import com.syvino.olous.ui.createpost.WeblinkActivity;
import com.syvino.olous.ui.custom.WebviewActivity;
import com.syvino.olous.ui.document.CreateDocumentActivity;
import com.syvino.olous.ui.document.CreateDocumentActivity_MembersInjector;
import com.syvino.olous.ui.image.CropImageActivity;
import com.syvino.olous.ui.news.NewsActivity;
import com.syvino.olous.ui.news.NewsActivity_MembersInjector;
import com.syvino.olous.ui.profile.AddResponsibility;
import com.syvino.olous.ui.profile.AddUserOrgActivity;
import com.syvino.olous.ui.profile.OrganisationsActivity;
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity;
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application component. Its nested activity subcomponents inject the fragment
 * dispatching injectors, the view model factory and, where needed, the shared preferences.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the nested subcomponents every time an activity is injected. It must be assigned
   * before the first inject call, or the get() call on a null field throws NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Queried once per injected activity. Whether that yields one shared factory or a new one each
   * time is up to the provider, not to the subcomponents.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Subcomponent for CreateDocumentActivity. It fills the base-class members and then the
   * activity's own preferences field.
   */
  private final class CreateDocumentActivitySubcomponentImpl implements ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent {
    /**
     * The seed is checked by the builder but not stored. Only the instance given to inject
     * receives members.
     */
    private CreateDocumentActivitySubcomponentImpl(CreateDocumentActivity seedInstance) {
    }

    @Override
    public void inject(CreateDocumentActivity activity) {
      // The returned instance is ignored because injection changes the activity in place.
      injectCreateDocumentActivity(activity);
    }

    private CreateDocumentActivity injectCreateDocumentActivity(
        CreateDocumentActivity instance) {
      // Members go in superclass-first order: the two fragment injectors of the AppCompat base,
      // then BaseActivity's view model factory, then this activity's own preferences field. New
      // members belong after those of their supertypes.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Placed last so that this activity's own field follows all inherited ones.
      CreateDocumentActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Holds the one activity a subcomponent is built for. seedInstance must be called before build.
   */
  private final class CreateDocumentActivitySubcomponentBuilder extends ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder {
    private CreateDocumentActivity seedInstance;

    @Override
    public void seedInstance(CreateDocumentActivity instance) {
      // A null activity is rejected here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent build() {
      // Throws IllegalStateException naming CreateDocumentActivity if no seed was set.
      Preconditions.checkBuilderRequirement(seedInstance, CreateDocumentActivity.class);
      return new CreateDocumentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SuggestedUsersActivitySubcomponentImpl implements ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent {
    /**
     * The seed passed in here is not kept. Injection acts only on the object later handed to
     * inject.
     */
    private SuggestedUsersActivitySubcomponentImpl(SuggestedUsersActivity seedInstance) {
    }

    @Override
    public void inject(SuggestedUsersActivity activity) {
      injectSuggestedUsersActivity(activity);
    }

    /**
     * Same member order as the other activities: fragment injectors first, then the view model
     * factory, then preferences.
     */
    private SuggestedUsersActivity injectSuggestedUsersActivity(SuggestedUsersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SuggestedUsersActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a fresh injector on every call, so no two activities share one. Fragments are
      // resolved only through the class-keyed factory map. The second map, keyed by class name, is
      // always empty here.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Uses the same factory map as the support-library injector but is typed for platform
     * android.app.Fragment. Both base fields are always filled, even if the activity hosts only
     * one kind of fragment.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // Creates a new wrapper on each injection, so every activity gets its own
      // CoreSharedPreferences. Each wrapper sits over whatever SharedPreferences the provider
      // returns.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

  /**
   * Call seedInstance before build; build refuses to run without it.
   */
  private final class SuggestedUsersActivitySubcomponentBuilder extends ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.Builder {
    private SuggestedUsersActivity seedInstance;

    @Override
    public void seedInstance(SuggestedUsersActivity instance) {
      // Rejects null at once with NullPointerException, so a missing activity fails here rather
      // than inside build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent build() {
      // Throws IllegalStateException naming SuggestedUsersActivity if seedInstance was never
      // called.
      Preconditions.checkBuilderRequirement(seedInstance, SuggestedUsersActivity.class);
      return new SuggestedUsersActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Gets the fragment injectors, the view model factory and a CoreSharedPreferences, like
   * SuggestedUsersActivity.
   */
  private final class NewsActivitySubcomponentImpl implements ActivityModule_NewsActivity.NewsActivitySubcomponent {
    private NewsActivitySubcomponentImpl(NewsActivity seedInstance) {
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    /**
     * The preferences go in last, after every base-class member is set.
     */
    private NewsActivity injectNewsActivity(NewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NewsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class NewsActivitySubcomponentBuilder extends ActivityModule_NewsActivity.NewsActivitySubcomponent.Builder {
    private NewsActivity seedInstance;

    @Override
    public void seedInstance(NewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_NewsActivity.NewsActivitySubcomponent build() {
      // Throws IllegalStateException naming NewsActivity if seedInstance was skipped.
      Preconditions.checkBuilderRequirement(seedInstance, NewsActivity.class);
      return new NewsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects the same four members as NewsActivity, each from its own helper.
   */
  private final class LikesActivitySubcomponentImpl implements ActivityModule_LikesActivity.LikesActivitySubcomponent {
    private LikesActivitySubcomponentImpl(LikesActivity seedInstance) {
    }

    @Override
    public void inject(LikesActivity activity) {
      injectLikesActivity(activity);
    }

    private LikesActivity injectLikesActivity(LikesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LikesActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

  /**
   * Same contract as the other builders: a non-null seed is required before build.
   */
  private final class LikesActivitySubcomponentBuilder extends ActivityModule_LikesActivity.LikesActivitySubcomponent.Builder {
    private LikesActivity seedInstance;

    @Override
    public void seedInstance(LikesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_LikesActivity.LikesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LikesActivity.class);
      return new LikesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the four preference-using activities, this one receives only the fragment injectors and
   * the view model factory.
   */
  private final class OrganisationsActivitySubcomponentImpl implements ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent {
    private OrganisationsActivitySubcomponentImpl(OrganisationsActivity seedInstance) {
    }

    @Override
    public void inject(OrganisationsActivity activity) {
      injectOrganisationsActivity(activity);
    }

    /**
     * No preferences step here. Only CreateDocumentActivity, SuggestedUsersActivity, NewsActivity
     * and LikesActivity receive CoreSharedPreferences.
     */
    private OrganisationsActivity injectOrganisationsActivity(OrganisationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seedInstance rejects null, and build rejects a missing
   * seed.
   */
  private final class OrganisationsActivitySubcomponentBuilder extends ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.Builder {
    private OrganisationsActivity seedInstance;

    @Override
    public void seedInstance(OrganisationsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrganisationsActivity.class);
      return new OrganisationsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Receives only the base-class members: two fragment injectors and the view model factory.
   */
  private final class CropImageActivitySubcomponentImpl implements ActivityModule_CropImageActivity.CropImageActivitySubcomponent {
    private CropImageActivitySubcomponentImpl(CropImageActivity seedInstance) {
    }

    @Override
    public void inject(CropImageActivity activity) {
      injectCropImageActivity(activity);
    }

    private CropImageActivity injectCropImageActivity(CropImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class CropImageActivitySubcomponentBuilder extends ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder {
    private CropImageActivity seedInstance;

    @Override
    public void seedInstance(CropImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CropImageActivity.CropImageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CropImageActivity.class);
      return new CropImageActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as CropImageActivity, and no preferences.
   */
  private final class WeblinkActivitySubcomponentImpl implements ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent {
    private WeblinkActivitySubcomponentImpl(WeblinkActivity seedInstance) {
    }

    @Override
    public void inject(WeblinkActivity activity) {
      injectWeblinkActivity(activity);
    }

    private WeblinkActivity injectWeblinkActivity(WeblinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class WeblinkActivitySubcomponentBuilder extends ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.Builder {
    private WeblinkActivity seedInstance;

    @Override
    public void seedInstance(WeblinkActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WeblinkActivity.class);
      return new WeblinkActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as WeblinkActivity, and no preferences.
   */
  private final class WebviewActivitySubcomponentImpl implements ActivityModule_WebviewActivity.WebviewActivitySubcomponent {
    private WebviewActivitySubcomponentImpl(WebviewActivity seedInstance) {
    }

    @Override
    public void inject(WebviewActivity activity) {
      injectWebviewActivity(activity);
    }

    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class WebviewActivitySubcomponentBuilder extends ActivityModule_WebviewActivity.WebviewActivitySubcomponent.Builder {
    private WebviewActivity seedInstance;

    @Override
    public void seedInstance(WebviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WebviewActivity.WebviewActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebviewActivity.class);
      return new WebviewActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as WebviewActivity, and no preferences.
   */
  private final class AddResponsibilitySubcomponentImpl implements ActivityModule_AddResponsibility.AddResponsibilitySubcomponent {
    private AddResponsibilitySubcomponentImpl(AddResponsibility seedInstance) {
    }

    @Override
    public void inject(AddResponsibility activity) {
      injectAddResponsibility(activity);
    }

    private AddResponsibility injectAddResponsibility(AddResponsibility instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders; the seed must be a non-null AddResponsibility.
   */
  private final class AddResponsibilitySubcomponentBuilder extends ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder {
    private AddResponsibility seedInstance;

    @Override
    public void seedInstance(AddResponsibility instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddResponsibility.AddResponsibilitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddResponsibility.class);
      return new AddResponsibilitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like every other subcomponent here, the constructor takes the seed but keeps no reference to
   * it.
   */
  private final class AddUserOrgActivitySubcomponentImpl implements ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent {
    private AddUserOrgActivitySubcomponentImpl(AddUserOrgActivity seedInstance) {
    }
  }
}
