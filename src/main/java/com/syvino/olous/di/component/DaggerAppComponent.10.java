package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AchievementsActivity;
import com.syvino.olous.di.ActivityModule_EditProfileMasterActivity;
import com.syvino.olous.di.ActivityModule_EducationListActivity;
import com.syvino.olous.di.ActivityModule_ExperienceListActivity;
import com.syvino.olous.di.ActivityModule_NewsFragmentContainer;
import com.syvino.olous.di.ActivityModule_ProductDetailsActivity;
import com.syvino.olous.di.ActivityModule_SearchActivity;
import com.syvino.olous.di.ActivityModule_SoftSkillsActivity;
import com.syvino.olous.di.ActivityModule_UserProfileActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.discover.SearchActivity;
import com.syvino.olous.ui.discover.SearchActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.AchievementsActivity;
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity;
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.EducationListActivity;
import com.syvino.olous.ui.editprofile.EducationListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.ExperienceListActivity;
import com.syvino.olous.ui.editprofile.ExperienceListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.SoftSkillsActivity;
import com.syvino.olous.ui.news.NewsFragmentContainer;
import com.syvino.olous.ui.products.ProductDetailsActivity;
import com.syvino.olous.ui.products.ProductDetailsActivity_MembersInjector;
import com.syvino.olous.ui.profile.UserProfileActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component for the app's activities. Each activity type has a Builder that takes the
 * activity instance and an Impl that fills its fields. Both draw on the two providers held here,
 * which every subcomponent below shares.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared source for every CoreSharedPreferences handed out by the activity subcomponents.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Shared source of the ViewModelProvider.Factory set on every BaseActivity subclass below.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private final class SearchActivitySubcomponentImpl
      implements ActivityModule_SearchActivity.SearchActivitySubcomponent {
    /**
     * The seed activity is accepted but not stored, because no binding in this subcomponent needs
     * the activity itself.
     */
    private SearchActivitySubcomponentImpl(SearchActivity arg0) {}

    private CoreSharedPreferences getCoreSharedPreferences() {
      // Each injection wraps the current SharedPreferences from the outer component in a new
      // CoreSharedPreferences. Two activities never share the wrapper object, even if the
      // underlying SharedPreferences is the same.
      return new CoreSharedPreferences((SharedPreferences) provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * Search only receives its preferences field. It gets no fragment injectors and no view-model
     * factory here, so code in SearchActivity must not rely on either being set by this
     * subcomponent.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class SearchActivitySubcomponentBuilder
      extends ActivityModule_SearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public void seedInstance(SearchActivity instance) {
      // A null activity fails here with NullPointerException, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SearchActivity.SearchActivitySubcomponent build() {
      // build() throws IllegalStateException if seedInstance was never called, so a subcomponent
      // is never created without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, SearchActivity.class);
      return new SearchActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Education list gets fragment injectors, the view-model factory and its own preferences field,
   * in that order.
   */
  private final class EducationListActivitySubcomponentImpl
      implements ActivityModule_EducationListActivity.EducationListActivitySubcomponent {
    private EducationListActivitySubcomponentImpl(EducationListActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A fresh dispatcher is built on every call, so each activity instance gets its own
      // support-fragment injector. The second map is empty, so a fragment can only be matched
      // through the class-keyed entries from getMapOfClassOfAndProviderOfFactoryOf().
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * This feeds the framework android.app.Fragment slot. It is built from the same map as the
     * support-library injector but is a separate object of a different fragment type.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences((SharedPreferences) provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(EducationListActivity arg0) {
      injectEducationListActivity(arg0);
    }

    private EducationListActivity injectEducationListActivity(EducationListActivity instance) {
      // The DaggerAppCompatActivity members are set first and BaseActivity next, so supertype
      // fields are filled before the activity's own preferences field.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      // The factory is read through the outer component's provider, the same one every activity
      // subcomponent uses. Whether it returns one shared factory or a new one per call is up to
      // that provider.
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      EducationListActivity_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class EducationListActivitySubcomponentBuilder
      extends ActivityModule_EducationListActivity.EducationListActivitySubcomponent.Builder {
    private EducationListActivity seedInstance;

    @Override
    public void seedInstance(EducationListActivity instance) {
      // Null is rejected at seeding time, so build() only ever sees a set or unset value, never an
      // explicit null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_EducationListActivity.EducationListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EducationListActivity.class);
      return new EducationListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same injection order as the education list: fragment injectors, then view-model factory, then
   * preferences.
   */
  private final class ExperienceListActivitySubcomponentImpl
      implements ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent {
    private ExperienceListActivitySubcomponentImpl(ExperienceListActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences((SharedPreferences) provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ExperienceListActivity arg0) {
      injectExperienceListActivity(arg0);
    }

    private ExperienceListActivity injectExperienceListActivity(ExperienceListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      ExperienceListActivity_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class ExperienceListActivitySubcomponentBuilder
      extends ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent.Builder {
    private ExperienceListActivity seedInstance;

    @Override
    public void seedInstance(ExperienceListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent build() {
      // Fails fast when seedInstance was skipped, naming ExperienceListActivity in the message.
      Preconditions.checkBuilderRequirement(seedInstance, ExperienceListActivity.class);
      return new ExperienceListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same injection order as the list screens, with the preferences field set last.
   */
  private final class EditProfileMasterActivitySubcomponentImpl
      implements ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent {
    private EditProfileMasterActivitySubcomponentImpl(EditProfileMasterActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences((SharedPreferences) provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(EditProfileMasterActivity arg0) {
      injectEditProfileMasterActivity(arg0);
    }

    private EditProfileMasterActivity injectEditProfileMasterActivity(
        EditProfileMasterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      // This activity's field is set through injectMSharedPreferences, not injectSharedPreferences
      // as in the other editors. Renaming the field in EditProfileMasterActivity changes this
      // call.
      EditProfileMasterActivity_MembersInjector.injectMSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class EditProfileMasterActivitySubcomponentBuilder
      extends ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent.Builder {
    private EditProfileMasterActivity seedInstance;

    @Override
    public void seedInstance(EditProfileMasterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent build() {
      // Same guard as the other builders; one builder instance keeps only the last activity seeded
      // before build().
      Preconditions.checkBuilderRequirement(seedInstance, EditProfileMasterActivity.class);
      return new EditProfileMasterActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Product details receives the full set: both fragment injectors, the view-model factory and
   * preferences.
   */
  private final class ProductDetailsActivitySubcomponentImpl
      implements ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent {
    private ProductDetailsActivitySubcomponentImpl(ProductDetailsActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences((SharedPreferences) provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ProductDetailsActivity arg0) {
      injectProductDetailsActivity(arg0);
    }

    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      ProductDetailsActivity_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class ProductDetailsActivitySubcomponentBuilder
      extends ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.Builder {
    private ProductDetailsActivity seedInstance;

    @Override
    public void seedInstance(ProductDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProductDetailsActivity.class);
      return new ProductDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Profile gets only the inherited members; no CoreSharedPreferences is created for it.
   */
  private final class UserProfileActivitySubcomponentImpl
      implements ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent {
    private UserProfileActivitySubcomponentImpl(UserProfileActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(UserProfileActivity arg0) {
      injectUserProfileActivity(arg0);
    }

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      // Without this call the activity's BaseActivity view-model factory stays unset, since
      // nothing else here provides it.
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class UserProfileActivitySubcomponentBuilder
      extends ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent.Builder {
    private UserProfileActivity seedInstance;

    @Override
    public void seedInstance(UserProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UserProfileActivity.class);
      return new UserProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the profile screen, soft skills gets only the inherited members and no preferences
   * wrapper.
   */
  private final class SoftSkillsActivitySubcomponentImpl
      implements ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent {
    private SoftSkillsActivitySubcomponentImpl(SoftSkillsActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(SoftSkillsActivity arg0) {
      injectSoftSkillsActivity(arg0);
    }

    private SoftSkillsActivity injectSoftSkillsActivity(SoftSkillsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SoftSkillsActivitySubcomponentBuilder
      extends ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent.Builder {
    private SoftSkillsActivity seedInstance;

    @Override
    public void seedInstance(SoftSkillsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SoftSkillsActivity.class);
      return new SoftSkillsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Achievements gets only the inherited members; adding a preferences field to the activity would
   * need a matching call in its inject method.
   */
  private final class AchievementsActivitySubcomponentImpl
      implements ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent {
    private AchievementsActivitySubcomponentImpl(AchievementsActivity arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(AchievementsActivity arg0) {
      injectAchievementsActivity(arg0);
    }

    private AchievementsActivity injectAchievementsActivity(AchievementsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AchievementsActivitySubcomponentBuilder
      extends ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.Builder {
    private AchievementsActivity seedInstance;

    @Override
    public void seedInstance(AchievementsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AchievementsActivity.class);
      return new AchievementsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The news container is injected like an activity: fragment injectors plus the view-model
   * factory, and no preferences.
   */
  private final class NewsFragmentContainerSubcomponentImpl
      implements ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent {
    private NewsFragmentContainerSubcomponentImpl(NewsFragmentContainer arg0) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(NewsFragmentContainer arg0) {
      injectNewsFragmentContainer(arg0);
    }

    private NewsFragmentContainer injectNewsFragmentContainer(NewsFragmentContainer instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewsFragmentContainerSubcomponentBuilder
      extends ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent.Builder {
    private NewsFragmentContainer seedInstance;

    @Override
    public void seedInstance(NewsFragmentContainer instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewsFragmentContainer.class);
      return new NewsFragmentContainerSubcomponentImpl(seedInstance);
    }
  }
}
