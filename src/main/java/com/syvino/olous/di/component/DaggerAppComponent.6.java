package com.syvino.olous.di.component;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_BlockedUsersActivity;
import com.syvino.olous.di.ActivityModule_CvGuide;
import com.syvino.olous.di.ActivityModule_DesignationActivity;
import com.syvino.olous.di.ActivityModule_HeadlinesActivity;
import com.syvino.olous.di.ActivityModule_PostCustomerRequirementActivityWeb;
import com.syvino.olous.di.ActivityModule_WebConversation;
import com.syvino.olous.di.ActivityModule_WebMessaging;
import com.syvino.olous.di.ActivityModule_WebSearchUser;
import com.syvino.olous.di.FrgamentModule_HomeFragment;
import com.syvino.olous.di.FrgamentModule_NotificationFragment;
import com.syvino.olous.di.FrgamentModule_ParentNotificationFragment;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.Activities.NotificationFragment;
import com.syvino.olous.ui.Activities.NotificationFragment_MembersInjector;
import com.syvino.olous.ui.Activities.ParentNotificationFragment;
import com.syvino.olous.ui.Activities.ParentNotificationFragment_MembersInjector;
import com.syvino.olous.ui.editprofile.CvGuide;
import com.syvino.olous.ui.headlines.HeadlinesActivity;
import com.syvino.olous.ui.headlines.HeadlinesActivity_MembersInjector;
import com.syvino.olous.ui.home.HomeFragment;
import com.syvino.olous.ui.home.HomeFragment_MembersInjector;
import com.syvino.olous.ui.messaging.WebConversation;
import com.syvino.olous.ui.messaging.WebMessaging;
import com.syvino.olous.ui.messaging.WebSearchUser;
import com.syvino.olous.ui.profile.BlockedUsersActivity;
import com.syvino.olous.ui.profile.DesignationActivity;
import com.syvino.olous.ui.vendor.WebViewLinkActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component for the activity and fragment subcomponents below. Each subcomponent reads the
 * two providers through DaggerAppComponent.this, so both must be assigned before any subcomponent
 * injects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every CoreSharedPreferences made by the subcomponents wraps whatever this provider returns.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Its value is cast to ViewModelProvider.Factory at each use, so ViewModelFactory has to stay a
   * subtype of it; otherwise every injection below throws ClassCastException.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private final class ParentNotificationFragmentSubcomponentImpl
      implements FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent {

    /**
     * Sets only the CoreSharedPreferences member and returns the same instance it was given.
     */
    private ParentNotificationFragment injectParentNotificationFragment(
        ParentNotificationFragment instance) {
      ParentNotificationFragment_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Holds the fragment until build(); a builder is needed because the subcomponent takes its seed
   * in its constructor.
   */
  private final class ParentNotificationFragmentSubcomponentBuilder
      extends FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent.Builder {
    private ParentNotificationFragment seedInstance;

    @Override
    public void seedInstance(ParentNotificationFragment arg0) {
      // A null fragment fails here with NullPointerException, not later inside build().
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent build() {
      // Throws IllegalStateException naming ParentNotificationFragment if seedInstance() was never
      // called, so a subcomponent is never built without its seed.
      Preconditions.checkBuilderRequirement(seedInstance, ParentNotificationFragment.class);
      return new ParentNotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects NotificationFragment. The seed passed to the constructor is not kept, because no
   * binding here needs it.
   */
  private final class NotificationFragmentSubcomponentImpl
      implements FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent {
    private NotificationFragmentSubcomponentImpl(NotificationFragment seedInstance) {}

    /**
     * Makes a new wrapper on every call, so each injected fragment gets its own
     * CoreSharedPreferences over the shared SharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(
          DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(NotificationFragment arg0) {
      injectNotificationFragment(arg0);
    }

    /**
     * Returns the same instance it was given; inject() ignores the result.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Same seeding rules as the ParentNotificationFragment builder: a null seed or a missing seed
   * fails before the subcomponent exists.
   */
  private final class NotificationFragmentSubcomponentBuilder
      extends FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder {
    private NotificationFragment seedInstance;

    @Override
    public void seedInstance(NotificationFragment arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationFragment.class);
      return new NotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects HomeFragment with both a view model factory and a CoreSharedPreferences wrapper.
   */
  private final class HomeFragmentSubcomponentImpl
      implements FrgamentModule_HomeFragment.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment seedInstance) {}

    /**
     * Not cached: two injections give two wrappers over one SharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(
          DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    /**
     * The factory is set before the preferences wrapper. Nothing runs between the two calls, so
     * the fragment sees both only after this method returns.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      HomeFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentBuilder
      extends FrgamentModule_HomeFragment.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public void seedInstance(HomeFragment arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_HomeFragment.HomeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
      return new HomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Activity subcomponents wire three members: two fragment injectors from the
   * DaggerAppCompatActivity base, then the factory from BaseActivity.
   */
  private final class BlockedUsersActivitySubcomponentImpl
      implements ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent {
    private BlockedUsersActivitySubcomponentImpl(BlockedUsersActivity seedInstance) {}

    /**
     * Builds a new dispatcher on each call from the component's class-keyed map and an empty
     * name-keyed map. A fragment type with no entry in the class map cannot be injected through
     * it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Same maps as above, but typed for framework android.app.Fragment, so both fragment kinds
     * resolve against one table.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BlockedUsersActivity arg0) {
      injectBlockedUsersActivity(arg0);
    }

    /**
     * Base-class members go in before subclass members. Keep that order when adding a member so
     * subclass fields are never set while base fields are still empty.
     */
    private BlockedUsersActivity injectBlockedUsersActivity(BlockedUsersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder rules match the fragment builders: the seed must be non-null and set before build().
   */
  private final class BlockedUsersActivitySubcomponentBuilder
      extends ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.Builder {
    private BlockedUsersActivity seedInstance;

    @Override
    public void seedInstance(BlockedUsersActivity arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BlockedUsersActivity.class);
      return new BlockedUsersActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three-member wiring as BlockedUsersActivity, for DesignationActivity.
   */
  private final class DesignationActivitySubcomponentImpl
      implements ActivityModule_DesignationActivity.DesignationActivitySubcomponent {
    private DesignationActivitySubcomponentImpl(DesignationActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DesignationActivity arg0) {
      injectDesignationActivity(arg0);
    }

    private DesignationActivity injectDesignationActivity(DesignationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DesignationActivitySubcomponentBuilder
      extends ActivityModule_DesignationActivity.DesignationActivitySubcomponent.Builder {
    private DesignationActivity seedInstance;

    @Override
    public void seedInstance(DesignationActivity arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_DesignationActivity.DesignationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DesignationActivity.class);
      return new DesignationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three-member wiring as BlockedUsersActivity, for WebViewLinkActivity.
   */
  private final class WebViewLinkActivitySubcomponentImpl
      implements ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent {
    private WebViewLinkActivitySubcomponentImpl(WebViewLinkActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebViewLinkActivity arg0) {
      injectWebViewLinkActivity(arg0);
    }

    private WebViewLinkActivity injectWebViewLinkActivity(WebViewLinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebViewLinkActivitySubcomponentBuilder
      extends ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent.Builder {
    private WebViewLinkActivity seedInstance;

    @Override
    public void seedInstance(WebViewLinkActivity arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebViewLinkActivity.class);
      return new WebViewLinkActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three-member wiring as BlockedUsersActivity, for WebSearchUser.
   */
  private final class WebSearchUserSubcomponentImpl
      implements ActivityModule_WebSearchUser.WebSearchUserSubcomponent {
    private WebSearchUserSubcomponentImpl(WebSearchUser seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebSearchUser arg0) {
      injectWebSearchUser(arg0);
    }

    private WebSearchUser injectWebSearchUser(WebSearchUser instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebSearchUserSubcomponentBuilder
      extends ActivityModule_WebSearchUser.WebSearchUserSubcomponent.Builder {
    private WebSearchUser seedInstance;

    @Override
    public void seedInstance(WebSearchUser arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_WebSearchUser.WebSearchUserSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebSearchUser.class);
      return new WebSearchUserSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three-member wiring as BlockedUsersActivity, for WebConversation.
   */
  private final class WebConversationSubcomponentImpl
      implements ActivityModule_WebConversation.WebConversationSubcomponent {
    private WebConversationSubcomponentImpl(WebConversation seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebConversation arg0) {
      injectWebConversation(arg0);
    }

    private WebConversation injectWebConversation(WebConversation instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebConversationSubcomponentBuilder
      extends ActivityModule_WebConversation.WebConversationSubcomponent.Builder {
    private WebConversation seedInstance;

    @Override
    public void seedInstance(WebConversation arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_WebConversation.WebConversationSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebConversation.class);
      return new WebConversationSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three-member wiring as BlockedUsersActivity, for WebMessaging.
   */
  private final class WebMessagingSubcomponentImpl
      implements ActivityModule_WebMessaging.WebMessagingSubcomponent {
    private WebMessagingSubcomponentImpl(WebMessaging seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebMessaging arg0) {
      injectWebMessaging(arg0);
    }

    private WebMessaging injectWebMessaging(WebMessaging instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class WebMessagingSubcomponentBuilder
      extends ActivityModule_WebMessaging.WebMessagingSubcomponent.Builder {
    private WebMessaging seedInstance;

    @Override
    public void seedInstance(WebMessaging arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_WebMessaging.WebMessagingSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebMessaging.class);
      return new WebMessagingSubcomponentImpl(seedInstance);
    }
  }

  /**
   * HeadlinesActivity needs a CoreSharedPreferences wrapper on top of the usual three activity
   * members.
   */
  private final class HeadlinesActivitySubcomponentImpl
      implements ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent {
    private HeadlinesActivitySubcomponentImpl(HeadlinesActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new wrapper per injection, as in the fragment subcomponents.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(
          DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(HeadlinesActivity arg0) {
      injectHeadlinesActivity(arg0);
    }

    /**
     * Four members go in, in order: support fragment injector, framework fragment injector, view
     * model factory, then the HeadlinesActivity preferences wrapper.
     */
    private HeadlinesActivity injectHeadlinesActivity(HeadlinesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Set last because it belongs to the subclass, after all base-class members are in place.
      HeadlinesActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class HeadlinesActivitySubcomponentBuilder
      extends ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent.Builder {
    private HeadlinesActivity seedInstance;

    @Override
    public void seedInstance(HeadlinesActivity arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HeadlinesActivity.class);
      return new HeadlinesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CvGuide, whose seed is not kept.
   */
  private final class CvGuideSubcomponentImpl implements ActivityModule_CvGuide.CvGuideSubcomponent {
    private CvGuideSubcomponentImpl(CvGuide seedInstance) {}

    /**
     * Builds the support-fragment dispatcher the same way as the other activity subcomponents: a
     * new instance per call over the component's class-keyed map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }
}
