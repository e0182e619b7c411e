package com.syvino.olous.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_CreatePostActivity;
import com.syvino.olous.di.ActivityModule_FeedCommentsActivity;
import com.syvino.olous.di.ActivityModule_FullScreenVideoActivity2;
import com.syvino.olous.di.ActivityModule_HomeActivity;
import com.syvino.olous.di.ActivityModule_LoginActivity;
import com.syvino.olous.di.ActivityModule_RegisterActivity;
import com.syvino.olous.di.ActivityModule_SplashActivity;
import com.syvino.olous.di.ActivityModule_VerifyEmailActivity;
import com.syvino.olous.di.NetworkModule;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity;
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity_MembersInjector;
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2;
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2_MembersInjector;
import com.syvino.olous.ui.home.HomeActivity;
import com.syvino.olous.ui.home.HomeActivity_MembersInjector;
import com.syvino.olous.ui.login.LoginActivity;
import com.syvino.olous.ui.login.LoginActivity_MembersInjector;
import com.syvino.olous.ui.login.RegisterActivity;
import com.syvino.olous.ui.login.RegisterActivity_MembersInjector;
import com.syvino.olous.ui.login.VerifyOTPActivity;
import com.syvino.olous.ui.splash.SplashActivity;
import com.syvino.olous.ui.splash.SplashActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * This is the app-level graph. It holds the shared providers and one builder/implementation pair
 * per activity. The activity pairs are inner classes so they can read the enclosing instance's
 * providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every activity subcomponent reads this through DaggerAppComponent.this. It must be assigned
   * before any inject call runs.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * get() is called once per activity injection, for every activity type below.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This holds the one SplashActivity the subcomponent is built for. The same builder pattern
   * repeats for every activity type below.
   */
  private final class SplashActivitySubcomponentBuilder extends ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity instance) {
      // A null activity fails here at once with NullPointerException. Calling this a second time
      // replaces the activity given earlier.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SplashActivity.SplashActivitySubcomponent build() {
      // This throws IllegalStateException when seedInstance was never called, so a subcomponent is
      // never built without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injection order is the two fragment injectors, then the ViewModelFactory, then
   * CoreSharedPreferences.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_SplashActivity.SplashActivitySubcomponent {
    /**
     * The seeded activity is not stored. The inject call receives the same activity again and sets
     * all fields there.
     */
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new injector is built on every call and is never cached. The string-keyed factory map is
      // always empty here, so a fragment can only be matched by its class key.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * This is the counterpart for framework android.app.Fragment. It reads the same class-keyed
     * map as the support-fragment injector, with an empty string-keyed map.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * This wraps the component's SharedPreferences in a fresh CoreSharedPreferences on every call.
     * Two injections never share one wrapper object.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * All injected fields are set before this returns. Until inject has run they are unset, so the
     * activity must not read them earlier in its startup.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SplashActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder extends ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_LoginActivity.LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class RegisterActivitySubcomponentBuilder extends ActivityModule_RegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_RegisterActivity.RegisterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegisterActivity.class);
      return new RegisterActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class RegisterActivitySubcomponentImpl implements ActivityModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(RegisterActivity arg0) {
      injectRegisterActivity(arg0);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      RegisterActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentBuilder extends ActivityModule_HomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_HomeActivity.HomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeActivity.class);
      return new HomeActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityModule_HomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      // HomeActivity gets a second DispatchingAndroidInjector<Fragment>, separate from the one
      // passed to injectSupportFragmentInjector above. Each getter call builds a new injector, so
      // the two are different objects, but both dispatch through the same class-keyed factory map.
      HomeActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class CreatePostActivitySubcomponentBuilder extends ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.Builder {
    private CreatePostActivity seedInstance;

    @Override
    public void seedInstance(CreatePostActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreatePostActivity.class);
      return new CreatePostActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CreatePostActivitySubcomponentImpl implements ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent {
    private CreatePostActivitySubcomponentImpl(CreatePostActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CreatePostActivity arg0) {
      injectCreatePostActivity(arg0);
    }

    /**
     * Unlike the login, register, home and feed screens, this activity gets no
     * CoreSharedPreferences. It gets only the two fragment injectors and the ViewModelFactory.
     */
    private CreatePostActivity injectCreatePostActivity(CreatePostActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * These subcomponent types are nested in ActivityModule_VerifyEmailActivity, although the seeded
   * activity is a VerifyOTPActivity.
   */
  private final class VerifyOTPActivitySubcomponentBuilder extends ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent.Builder {
    private VerifyOTPActivity seedInstance;

    @Override
    public void seedInstance(VerifyOTPActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VerifyOTPActivity.class);
      return new VerifyOTPActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class VerifyOTPActivitySubcomponentImpl implements ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent {
    private VerifyOTPActivitySubcomponentImpl(VerifyOTPActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VerifyOTPActivity arg0) {
      injectVerifyOTPActivity(arg0);
    }

    /**
     * Like CreatePostActivity, this activity receives no CoreSharedPreferences.
     */
    private VerifyOTPActivity injectVerifyOTPActivity(VerifyOTPActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FeedCommentsActivitySubcomponentBuilder extends ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent.Builder {
    private FeedCommentsActivity seedInstance;

    @Override
    public void seedInstance(FeedCommentsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FeedCommentsActivity.class);
      return new FeedCommentsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class FeedCommentsActivitySubcomponentImpl implements ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent {
    private FeedCommentsActivitySubcomponentImpl(FeedCommentsActivity arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(FeedCommentsActivity arg0) {
      injectFeedCommentsActivity(arg0);
    }

    /**
     * This injects the same fields as the login screen. CoreSharedPreferences goes through
     * FeedCommentsActivity_MembersInjector rather than the base-class injector.
     */
    private FeedCommentsActivity injectFeedCommentsActivity(FeedCommentsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      FeedCommentsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class FullScreenVideoActivity2SubcomponentBuilder extends ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent.Builder {
    private FullScreenVideoActivity2 seedInstance;

    @Override
    public void seedInstance(FullScreenVideoActivity2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullScreenVideoActivity2.class);
      return new FullScreenVideoActivity2SubcomponentImpl(seedInstance);
    }
  }

  private final class FullScreenVideoActivity2SubcomponentImpl implements ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent {
    private FullScreenVideoActivity2SubcomponentImpl(FullScreenVideoActivity2 arg0) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(DaggerAppComponent.this.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(FullScreenVideoActivity2 arg0) {
      injectFullScreenVideoActivity2(arg0);
    }

    /**
     * FullScreenVideoActivity2 gets its own CoreSharedPreferences wrapper, separate from any other
     * activity's.
     */
    private FullScreenVideoActivity2 injectFullScreenVideoActivity2(FullScreenVideoActivity2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      FullScreenVideoActivity2_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The builder is static so it can exist before any DaggerAppComponent instance does. Each
   * build() returns a new component.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Nothing in this builder assigns networkModule, so build always constructs a default
      // NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // application is the only required input. build throws IllegalStateException when
      // application(...) was never called, while application(null) already fails with
      // NullPointerException.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(networkModule, application);
    }
  }
}
