package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AddCompanyActivity;
import com.syvino.olous.di.ActivityModule_AddCompanySuccessActivity;
import com.syvino.olous.di.ActivityModule_CameraActivity;
import com.syvino.olous.di.ActivityModule_CommentPostActivity;
import com.syvino.olous.di.ActivityModule_JobFiltersActivity;
import com.syvino.olous.di.ActivityModule_JobInfoActivity;
import com.syvino.olous.di.ActivityModule_JobListActivity;
import com.syvino.olous.di.ActivityModule_ListCustomerRequirementsActivity;
import com.syvino.olous.di.ActivityModule_RequirementDetailsActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.Activities.CommentPostActivity;
import com.syvino.olous.ui.Activities.CommentPostActivity_MembersInjector;
import com.syvino.olous.ui.camera.CameraActivity;
import com.syvino.olous.ui.jobs.JobFiltersActivity;
import com.syvino.olous.ui.jobs.JobFiltersActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobInfoActivity;
import com.syvino.olous.ui.jobs.JobInfoActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobListActivity;
import com.syvino.olous.ui.vendor.AddCompanyActivity;
import com.syvino.olous.ui.vendor.AddCompanySuccessActivity;
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root of the injection graph. Each activity gets a Builder that takes the activity, plus an Impl
 * that fills in its fields. The Impl classes are inner (non-static) classes so they can read this
 * component's providers and binding map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every injection that needs CoreSharedPreferences calls get() on this, so it must be assigned
   * before any such activity is injected. Otherwise the call fails with a NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Every Impl below calls get() on this during injection, so it must be set before the first
   * inject call.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Collects the CameraActivity to inject. build() refuses to run until seedInstance has been
   * given a non-null activity.
   */
  private final class CameraActivitySubcomponentBuilder extends ActivityModule_CameraActivity.CameraActivitySubcomponent.Builder {

    /**
     * Stays null until seedInstance(...) is called. build() checks it rather than trusting
     * callers.
     */
    private CameraActivity seedInstance;

    @Override
    public void seedInstance(CameraActivity instance) {
      // A null activity is rejected here with a NullPointerException, so the field is never set
      // back to null once filled.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CameraActivity.CameraActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance(...) was never called, rather than building
      // an Impl for no activity.
      Preconditions.checkBuilderRequirement(seedInstance, CameraActivity.class);
      return new CameraActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects a CameraActivity with the two fragment injectors and the view model factory only. It
   * has no CoreSharedPreferences member to fill.
   */
  private final class CameraActivitySubcomponentImpl implements ActivityModule_CameraActivity.CameraActivitySubcomponent {

    /**
     * The seed is accepted but not kept, because nothing in this Impl reads it after construction.
     */
    private CameraActivitySubcomponentImpl(CameraActivity seedInstance) {

    }


    /**
     * Builds a new injector on every call from the component's class-keyed map. The string-keyed
     * map is empty, so lookups go only through the class map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Same map as the support version, but typed for framework android.app.Fragment. The activity
     * needs one injector of each kind.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    /**
     * Returns the same instance it was given. inject(...) ignores the result.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      // Fields are filled from the outermost superclass down: DaggerAppCompatActivity first, then
      // BaseActivity, then the activity's own members. Keep new members in that order.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // One get() per injected activity. Whether activities share a factory depends on how the
      // provider is scoped, not on this call.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class JobFiltersActivitySubcomponentBuilder extends ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent.Builder {

    private JobFiltersActivity seedInstance;

    @Override
    public void seedInstance(JobFiltersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JobFiltersActivity.class);
      return new JobFiltersActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the camera Impl, but JobFiltersActivity also declares a CoreSharedPreferences member, so
   * it gets a fourth injection step.
   */
  private final class JobFiltersActivitySubcomponentImpl implements ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent {

    private JobFiltersActivitySubcomponentImpl(JobFiltersActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Wraps whatever the provider returns in a new CoreSharedPreferences each time. Two injections
     * therefore never share a wrapper object.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(JobFiltersActivity activity) {
      injectJobFiltersActivity(activity);
    }

    private JobFiltersActivity injectJobFiltersActivity(JobFiltersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Comes after the base-class members, so the activity's own field is set last.
      JobFiltersActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class JobListActivitySubcomponentBuilder extends ActivityModule_JobListActivity.JobListActivitySubcomponent.Builder {

    private JobListActivity seedInstance;

    @Override
    public void seedInstance(JobListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_JobListActivity.JobListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JobListActivity.class);
      return new JobListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * JobListActivity takes only the base members: the two fragment injectors and the view model
   * factory.
   */
  private final class JobListActivitySubcomponentImpl implements ActivityModule_JobListActivity.JobListActivitySubcomponent {

    private JobListActivitySubcomponentImpl(JobListActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(JobListActivity activity) {
      injectJobListActivity(activity);
    }

    private JobListActivity injectJobListActivity(JobListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class JobInfoActivitySubcomponentBuilder extends ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent.Builder {

    private JobInfoActivity seedInstance;

    @Override
    public void seedInstance(JobInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, JobInfoActivity.class);
      return new JobInfoActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * JobInfoActivity needs the base members plus its own CoreSharedPreferences.
   */
  private final class JobInfoActivitySubcomponentImpl implements ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent {

    private JobInfoActivitySubcomponentImpl(JobInfoActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new wrapper per injection, built over the provider's current SharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(JobInfoActivity activity) {
      injectJobInfoActivity(activity);
    }

    private JobInfoActivity injectJobInfoActivity(JobInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // This activity's own member, so it is injected after the superclass members above.
      JobInfoActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class CommentPostActivitySubcomponentBuilder extends ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.Builder {

    private CommentPostActivity seedInstance;

    @Override
    public void seedInstance(CommentPostActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommentPostActivity.class);
      return new CommentPostActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * CommentPostActivity needs the base members plus its own CoreSharedPreferences.
   */
  private final class CommentPostActivitySubcomponentImpl implements ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent {

    private CommentPostActivitySubcomponentImpl(CommentPostActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new CoreSharedPreferences per call. Nothing here caches it between activities.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(CommentPostActivity activity) {
      injectCommentPostActivity(activity);
    }

    private CommentPostActivity injectCommentPostActivity(CommentPostActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Set last, after the superclass members, in the same order as the other preference-using
      // activities.
      CommentPostActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class AddCompanySuccessActivitySubcomponentBuilder extends ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.Builder {

    private AddCompanySuccessActivity seedInstance;

    @Override
    public void seedInstance(AddCompanySuccessActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddCompanySuccessActivity.class);
      return new AddCompanySuccessActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * AddCompanySuccessActivity takes only the base members, with no preferences field.
   */
  private final class AddCompanySuccessActivitySubcomponentImpl implements ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent {

    private AddCompanySuccessActivitySubcomponentImpl(AddCompanySuccessActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(AddCompanySuccessActivity activity) {
      injectAddCompanySuccessActivity(activity);
    }

    private AddCompanySuccessActivity injectAddCompanySuccessActivity(AddCompanySuccessActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AddCompanyActivitySubcomponentBuilder extends ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.Builder {

    private AddCompanyActivity seedInstance;

    @Override
    public void seedInstance(AddCompanyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddCompanyActivity.class);
      return new AddCompanyActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * AddCompanyActivity takes only the base members, with no preferences field.
   */
  private final class AddCompanyActivitySubcomponentImpl implements ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent {

    private AddCompanyActivitySubcomponentImpl(AddCompanyActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(AddCompanyActivity activity) {
      injectAddCompanyActivity(activity);
    }

    private AddCompanyActivity injectAddCompanyActivity(AddCompanyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ListCustomerRequirementsActivitySubcomponentBuilder extends ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent.Builder {

    private ListCustomerRequirementsActivity seedInstance;

    @Override
    public void seedInstance(ListCustomerRequirementsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ListCustomerRequirementsActivity.class);
      return new ListCustomerRequirementsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * ListCustomerRequirementsActivity takes only the base members, with no preferences field.
   */
  private final class ListCustomerRequirementsActivitySubcomponentImpl implements ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent {

    private ListCustomerRequirementsActivitySubcomponentImpl(ListCustomerRequirementsActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ListCustomerRequirementsActivity activity) {
      injectListCustomerRequirementsActivity(activity);
    }

    private ListCustomerRequirementsActivity injectListCustomerRequirementsActivity(ListCustomerRequirementsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * RequirementDetailsActivity builds the same two fragment injectors as the others, and also a
   * CoreSharedPreferences wrapper.
   */
  private final class RequirementDetailsActivitySubcomponentImpl implements ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent {

    private RequirementDetailsActivitySubcomponentImpl(RequirementDetailsActivity seedInstance) {

    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * A new wrapper on every call, over the SharedPreferences from
     * provideSharedPreferencesProvider.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(RequirementDetailsActivity activity) {
      injectRequirementDetailsActivity(activity);
    }
  }
}
