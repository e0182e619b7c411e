package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_CameraEditActivity;
import com.syvino.olous.di.ActivityModule_CvGuide;
import com.syvino.olous.di.ActivityModule_EditCameraImageActivity;
import com.syvino.olous.di.ActivityModule_EmploymentTypesActivity;
import com.syvino.olous.di.ActivityModule_JobApplyActivity;
import com.syvino.olous.di.ActivityModule_NotificationsActivity;
import com.syvino.olous.di.ActivityModule_VerifyRegistrationOTP;
import com.syvino.olous.di.ActivityModule_VideoListActivity;
import com.syvino.olous.di.ActivityModule_ViewCvPdfActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.Activities.NotificationsActivity;
import com.syvino.olous.ui.camera.CameraEditActivity;
import com.syvino.olous.ui.camera.EditCameraImageActivity;
import com.syvino.olous.ui.camera.EditCameraImageActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.CvGuide;
import com.syvino.olous.ui.jobs.EmploymentTypesActivity;
import com.syvino.olous.ui.jobs.EmploymentTypesActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobApplyActivity;
import com.syvino.olous.ui.jobs.ViewCvPdfActivity;
import com.syvino.olous.ui.login.VerifyRegistrationOTP;
import com.syvino.olous.ui.videos.VideoListActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component for the app graph. Each inner subcomponent is a non-static inner class, so it
 * reads the two provider fields below directly instead of receiving them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every activity subcomponent when it injects the view model factory. Each injection
   * calls get() again, so whether activities share one factory depends on how this provider is
   * bound.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Feeds every CoreSharedPreferences built in this file. Only the employment-types and
   * camera-image-edit subcomponents read it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Builder for one NotificationsActivity injection. The other activity builders in this file
   * follow the same pattern: seedInstance must be called before build.
   */
  private final class NotificationsActivitySubcomponentBuilder extends ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent.Builder {
    private NotificationsActivity seedInstance;

    @Override
    public void seedInstance(NotificationsActivity instance) {
      // A null activity fails here with a NullPointerException, not later inside inject.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. This means build never
      // yields a subcomponent without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, NotificationsActivity.class);
      return new NotificationsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Supplies the members of one NotificationsActivity and nothing else.
   */
  private final class NotificationsActivitySubcomponentImpl implements ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent {
    /**
     * The seed instance is accepted but not stored, so the subcomponent holds no reference to the
     * activity after construction.
     */
    private NotificationsActivitySubcomponentImpl(NotificationsActivity seedInstance) {
    }

    @Override
    public void inject(NotificationsActivity arg0) {
      // The injected instance returned by the helper is dropped, because inject is void.
      injectNotificationsActivity(arg0);
    }

    /**
     * Fields are set from the most general type down: the DaggerAppCompatActivity fragment
     * injectors first, then the BaseActivity view model factory. Code in a subclass can rely on
     * the supertype fields already being set.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // A new dispatching injector is built on every call, so two activities never share one.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector is built from the same class-keyed map as the support one.
      // Both kinds of fragment are therefore resolved against one set of bindings.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The string-keyed map is always empty, so fragments can be matched only by their Class
      // entry. A fragment type with no entry in the class-keyed map makes inject throw.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for EmploymentTypesActivity.
   */
  private final class EmploymentTypesActivitySubcomponentBuilder extends ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent.Builder {
    private EmploymentTypesActivity seedInstance;

    @Override
    public void seedInstance(EmploymentTypesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EmploymentTypesActivity.class);
      return new EmploymentTypesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Differs from the plain activity subcomponents only by the extra shared-preferences field.
   */
  private final class EmploymentTypesActivitySubcomponentImpl implements ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent {
    private EmploymentTypesActivitySubcomponentImpl(EmploymentTypesActivity seedInstance) {
    }

    @Override
    public void inject(EmploymentTypesActivity arg0) {
      injectEmploymentTypesActivity(arg0);
    }

    /**
     * Supertype fields are set first, then the field declared on EmploymentTypesActivity itself,
     * last.
     */
    private EmploymentTypesActivity injectEmploymentTypesActivity(EmploymentTypesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Gets a fresh CoreSharedPreferences on every injection, not one held by this subcomponent.
      EmploymentTypesActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * No caching here. Each call wraps whatever the provider returns at that moment in a new
     * CoreSharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

  /**
   * Same as the notifications builder, for VerifyRegistrationOTP.
   */
  private final class VerifyRegistrationOTPSubcomponentBuilder extends ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent.Builder {
    private VerifyRegistrationOTP seedInstance;

    @Override
    public void seedInstance(VerifyRegistrationOTP instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VerifyRegistrationOTP.class);
      return new VerifyRegistrationOTPSubcomponentImpl(seedInstance);
    }
  }

  private final class VerifyRegistrationOTPSubcomponentImpl implements ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent {
    private VerifyRegistrationOTPSubcomponentImpl(VerifyRegistrationOTP seedInstance) {
    }

    @Override
    public void inject(VerifyRegistrationOTP arg0) {
      injectVerifyRegistrationOTP(arg0);
    }

    /**
     * Only the base fields are set here: the two fragment injectors and the view model factory.
     */
    private VerifyRegistrationOTP injectVerifyRegistrationOTP(VerifyRegistrationOTP instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for CvGuide.
   */
  private final class CvGuideSubcomponentBuilder extends ActivityModule_CvGuide.CvGuideSubcomponent.Builder {
    private CvGuide seedInstance;

    @Override
    public void seedInstance(CvGuide instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CvGuide.CvGuideSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CvGuide.class);
      return new CvGuideSubcomponentImpl(seedInstance);
    }
  }

  private final class CvGuideSubcomponentImpl implements ActivityModule_CvGuide.CvGuideSubcomponent {
    private CvGuideSubcomponentImpl(CvGuide seedInstance) {
    }

    @Override
    public void inject(CvGuide arg0) {
      injectCvGuide(arg0);
    }

    // The support-fragment injector comes from the enclosing component.
    private CvGuide injectCvGuide(CvGuide instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // Set after both fragment injectors, like in every other subcomponent here.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for VideoListActivity.
   */
  private final class VideoListActivitySubcomponentBuilder extends ActivityModule_VideoListActivity.VideoListActivitySubcomponent.Builder {
    private VideoListActivity seedInstance;

    @Override
    public void seedInstance(VideoListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_VideoListActivity.VideoListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoListActivity.class);
      return new VideoListActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class VideoListActivitySubcomponentImpl implements ActivityModule_VideoListActivity.VideoListActivitySubcomponent {
    private VideoListActivitySubcomponentImpl(VideoListActivity seedInstance) {
    }

    @Override
    public void inject(VideoListActivity arg0) {
      injectVideoListActivity(arg0);
    }

    /**
     * Only the base fields are set: the two fragment injectors and the view model factory.
     */
    private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for ViewCvPdfActivity.
   */
  private final class ViewCvPdfActivitySubcomponentBuilder extends ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent.Builder {
    private ViewCvPdfActivity seedInstance;

    @Override
    public void seedInstance(ViewCvPdfActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ViewCvPdfActivity.class);
      return new ViewCvPdfActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ViewCvPdfActivitySubcomponentImpl implements ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent {
    private ViewCvPdfActivitySubcomponentImpl(ViewCvPdfActivity seedInstance) {
    }

    @Override
    public void inject(ViewCvPdfActivity arg0) {
      injectViewCvPdfActivity(arg0);
    }

    /**
     * Only the base fields are set: the two fragment injectors and the view model factory.
     */
    private ViewCvPdfActivity injectViewCvPdfActivity(ViewCvPdfActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for JobApplyActivity.
   */
  private final class JobApplyActivitySubcomponentBuilder extends ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent.Builder {
    private JobApplyActivity seedInstance;

    @Override
    public void seedInstance(JobApplyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JobApplyActivity.class);
      return new JobApplyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class JobApplyActivitySubcomponentImpl implements ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent {
    private JobApplyActivitySubcomponentImpl(JobApplyActivity seedInstance) {
    }

    @Override
    public void inject(JobApplyActivity arg0) {
      injectJobApplyActivity(arg0);
    }

    /**
     * Only the base fields are set: the two fragment injectors and the view model factory.
     */
    private JobApplyActivity injectJobApplyActivity(JobApplyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for CameraEditActivity.
   */
  private final class CameraEditActivitySubcomponentBuilder extends ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.Builder {
    private CameraEditActivity seedInstance;

    @Override
    public void seedInstance(CameraEditActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CameraEditActivity.class);
      return new CameraEditActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CameraEditActivitySubcomponentImpl implements ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent {
    private CameraEditActivitySubcomponentImpl(CameraEditActivity seedInstance) {
    }

    @Override
    public void inject(CameraEditActivity arg0) {
      injectCameraEditActivity(arg0);
    }

    /**
     * Only the base fields are set: the two fragment injectors and the view model factory. It
     * takes no shared preferences, unlike EditCameraImageActivity.
     */
    private CameraEditActivity injectCameraEditActivity(CameraEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Same as the notifications builder, for EditCameraImageActivity.
   */
  private final class EditCameraImageActivitySubcomponentBuilder extends ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.Builder {
    private EditCameraImageActivity seedInstance;

    @Override
    public void seedInstance(EditCameraImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditCameraImageActivity.class);
      return new EditCameraImageActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the employment-types subcomponent, this one adds a CoreSharedPreferences field on top of
   * the base fields.
   */
  private final class EditCameraImageActivitySubcomponentImpl implements ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent {
    private EditCameraImageActivitySubcomponentImpl(EditCameraImageActivity seedInstance) {
    }

    @Override
    public void inject(EditCameraImageActivity arg0) {
      injectEditCameraImageActivity(arg0);
    }

    /**
     * Base-type fields come first and the EditCameraImageActivity field comes last, matching the
     * supertype-first order used throughout.
     */
    private EditCameraImageActivity injectEditCameraImageActivity(EditCameraImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Each injection gets its own wrapper. Two live instances of this activity hold separate
      // CoreSharedPreferences objects over whatever the provider returned for each.
      EditCameraImageActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the provider's value on every call. Nothing is kept between injections.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }
}
