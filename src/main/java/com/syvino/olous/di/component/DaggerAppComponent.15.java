package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_BaseActivity;
import com.syvino.olous.di.ActivityModule_CreateKnowledgeActivity;
import com.syvino.olous.di.ActivityModule_ForgotPasswordActivity;
import com.syvino.olous.di.ActivityModule_KnowledgeDetailActivity;
import com.syvino.olous.di.ActivityModule_MenuActivity;
import com.syvino.olous.di.ActivityModule_ResetPasswordActivity;
import com.syvino.olous.di.ActivityModule_SetupProfileActivity;
import com.syvino.olous.di.ActivityModule_SoftwareSelectionActivity;
import com.syvino.olous.di.ActivityModule_WebLinkBrowseActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.createpost.WebLinkBrowseActivity;
import com.syvino.olous.ui.home.MenuActivity;
import com.syvino.olous.ui.home.MenuActivity_MembersInjector;
import com.syvino.olous.ui.knowledge.CreateKnowledgeActivity;
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity;
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity_MembersInjector;
import com.syvino.olous.ui.login.ForgotPasswordActivity;
import com.syvino.olous.ui.login.ResetPasswordActivity;
import com.syvino.olous.ui.login.ResetPasswordActivity_MembersInjector;
import com.syvino.olous.ui.login.SetupProfileActivity;
import com.syvino.olous.ui.login.SetupProfileActivity_MembersInjector;
import com.syvino.olous.ui.profile.SoftwareSelectionActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component: one instance owns the application-wide providers, and each inner Impl class
 * injects one activity type. Builders and Impls are inner (non-static) classes so they can read
 * the two provider fields below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every subcomponent. Each getCoreSharedPreferences call reads this provider once, so
   * whether activities see the same SharedPreferences object depends on how this provider is
   * scoped.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Read once per injected activity through BaseActivity_MembersInjector. Whether those activities
   * share one factory depends on this provider's scope.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Per-launch builder: the activity is handed in with seedInstance, then build is called. A
   * builder holds one seed, and a second seedInstance call replaces the first.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder extends ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      // A null activity fails here with NullPointerException rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called, so build cannot produce a
      // subcomponent without an activity.
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordActivity.class);
      return new ForgotPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class WebLinkBrowseActivitySubcomponentBuilder extends ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.Builder {
    private WebLinkBrowseActivity seedInstance;

    @Override
    public void seedInstance(WebLinkBrowseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebLinkBrowseActivity.class);
      return new WebLinkBrowseActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SoftwareSelectionActivitySubcomponentBuilder extends ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.Builder {
    private SoftwareSelectionActivity seedInstance;

    @Override
    public void seedInstance(SoftwareSelectionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SoftwareSelectionActivity.class);
      return new SoftwareSelectionActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The activity passed to the constructor is not stored. The activity to fill is the argument
   * given to inject.
   */
  private final class ForgotPasswordActivitySubcomponentImpl implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity seedInstance) {
    }

    /**
     * Builds a new dispatcher on every call, so each injected activity gets its own instance. The
     * empty second map means only class-keyed fragment bindings are dispatched, with none keyed by
     * string.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Same as the support dispatcher but typed for framework android.app.Fragment. Both read the
     * same class-keyed map.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      // The returned instance is dropped. The activity passed in is changed in place.
      injectForgotPasswordActivity(activity);
    }

    /**
     * Fields are set in class-hierarchy order: the DaggerAppCompatActivity injectors first, then
     * BaseActivity's view-model factory. A field set here is visible to code that runs after
     * inject returns, not before.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      // Support (androidx) and framework fragment injectors are both set, so fragments of either
      // kind hosted by this activity can be dispatched.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class WebLinkBrowseActivitySubcomponentImpl implements ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent {
    private WebLinkBrowseActivitySubcomponentImpl(WebLinkBrowseActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebLinkBrowseActivity activity) {
      injectWebLinkBrowseActivity(activity);
    }

    private WebLinkBrowseActivity injectWebLinkBrowseActivity(WebLinkBrowseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class SoftwareSelectionActivitySubcomponentImpl implements ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent {
    private SoftwareSelectionActivitySubcomponentImpl(SoftwareSelectionActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SoftwareSelectionActivity activity) {
      injectSoftwareSelectionActivity(activity);
    }

    private SoftwareSelectionActivity injectSoftwareSelectionActivity(SoftwareSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ResetPasswordActivitySubcomponentBuilder extends ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder {
    private ResetPasswordActivity seedInstance;

    @Override
    public void seedInstance(ResetPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ResetPasswordActivity.class);
      return new ResetPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the other activities, only the preferences field is filled here. No fragment injectors
   * and no view-model factory are set for this activity.
   */
  private final class ResetPasswordActivitySubcomponentImpl implements ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivity seedInstance) {
    }

    /**
     * Wraps a freshly obtained SharedPreferences in a new CoreSharedPreferences on every call, so
     * each injection gets its own wrapper.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    /**
     * The only member set for ResetPasswordActivity. Its fields declared on other types stay at
     * their defaults.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class SetupProfileActivitySubcomponentBuilder extends ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.Builder {
    private SetupProfileActivity seedInstance;

    @Override
    public void seedInstance(SetupProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetupProfileActivity.class);
      return new SetupProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Combines the BaseActivity wiring with a CoreSharedPreferences field declared on
   * SetupProfileActivity itself.
   */
  private final class SetupProfileActivitySubcomponentImpl implements ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent {
    private SetupProfileActivitySubcomponentImpl(SetupProfileActivity seedInstance) {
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

    @Override
    public void inject(SetupProfileActivity activity) {
      injectSetupProfileActivity(activity);
    }

    /**
     * The subclass's own field is set last, after the inherited DaggerAppCompatActivity and
     * BaseActivity members.
     */
    private SetupProfileActivity injectSetupProfileActivity(SetupProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Gets a new wrapper for this injection. Other activities keep their own
      // CoreSharedPreferences objects.
      SetupProfileActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class BaseActivitySubcomponentBuilder extends ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_BaseActivity.BaseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BaseActivity.class);
      return new BaseActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Used for BaseActivity itself. Subclasses with their own Impl get these same three members from
   * their own inject path, not from this one.
   */
  private final class BaseActivitySubcomponentImpl implements ActivityModule_BaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class KnowledgeDetailActivitySubcomponentBuilder extends ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.Builder {
    private KnowledgeDetailActivity seedInstance;

    @Override
    public void seedInstance(KnowledgeDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, KnowledgeDetailActivity.class);
      return new KnowledgeDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same BaseActivity wiring as the others, plus the KnowledgeDetailActivity preferences field.
   */
  private final class KnowledgeDetailActivitySubcomponentImpl implements ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent {
    private KnowledgeDetailActivitySubcomponentImpl(KnowledgeDetailActivity seedInstance) {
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

    @Override
    public void inject(KnowledgeDetailActivity activity) {
      injectKnowledgeDetailActivity(activity);
    }

    private KnowledgeDetailActivity injectKnowledgeDetailActivity(KnowledgeDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Set after the view-model factory. Like the other fields, it is not available until inject
      // returns.
      KnowledgeDetailActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class CreateKnowledgeActivitySubcomponentBuilder extends ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder {
    private CreateKnowledgeActivity seedInstance;

    @Override
    public void seedInstance(CreateKnowledgeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreateKnowledgeActivity.class);
      return new CreateKnowledgeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class CreateKnowledgeActivitySubcomponentImpl implements ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent {
    private CreateKnowledgeActivitySubcomponentImpl(CreateKnowledgeActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CreateKnowledgeActivity activity) {
      injectCreateKnowledgeActivity(activity);
    }

    private CreateKnowledgeActivity injectCreateKnowledgeActivity(CreateKnowledgeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MenuActivitySubcomponentBuilder extends ActivityModule_MenuActivity.MenuActivitySubcomponent.Builder {
    private MenuActivity seedInstance;

    @Override
    public void seedInstance(MenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_MenuActivity.MenuActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MenuActivity.class);
      return new MenuActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Only the framework-fragment dispatcher is declared here. The support-fragment dispatcher used
   * in injectMenuActivity resolves through the enclosing component.
   */
  private final class MenuActivitySubcomponentImpl implements ActivityModule_MenuActivity.MenuActivitySubcomponent {
    private MenuActivitySubcomponentImpl(MenuActivity seedInstance) {
    }

    /**
     * New dispatcher per call, class-keyed bindings only. The string-keyed map is empty.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(MenuActivity activity) {
      injectMenuActivity(activity);
    }

    // The support fragment injector comes from the enclosing component.
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // MenuActivity's own preferences field is set last. As elsewhere, this is a new
      // CoreSharedPreferences around the provider's current SharedPreferences.
      MenuActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }
}
