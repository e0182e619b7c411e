package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AddUserOrgActivity;
import com.syvino.olous.di.ActivityModule_EditProfileActivity;
import com.syvino.olous.di.ActivityModule_InterestsActivity;
import com.syvino.olous.di.ActivityModule_KnowledgeListActivity;
import com.syvino.olous.di.ActivityModule_MenuActivity;
import com.syvino.olous.di.ActivityModule_PlaceSelectionActivity;
import com.syvino.olous.di.ActivityModule_ProfessionsActivity;
import com.syvino.olous.di.ActivityModule_SectorsActivity;
import com.syvino.olous.di.ActivityModule_UserPostsActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.document.KnowledgeListActivity;
import com.syvino.olous.ui.document.KnowledgeListActivity_MembersInjector;
import com.syvino.olous.ui.home.MenuActivity;
import com.syvino.olous.ui.profile.AddUserOrgActivity;
import com.syvino.olous.ui.profile.AddUserOrgActivity_MembersInjector;
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity;
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity_MembersInjector;
import com.syvino.olous.ui.profile.InterestsActivity;
import com.syvino.olous.ui.profile.InterestsActivity_MembersInjector;
import com.syvino.olous.ui.profile.PlaceSelectionActivity;
import com.syvino.olous.ui.profile.ProfessionsActivity;
import com.syvino.olous.ui.profile.ProfessionsActivity_MembersInjector;
import com.syvino.olous.ui.profile.SectorsActivity;
import com.syvino.olous.ui.profile.SectorsActivity_MembersInjector;
import com.syvino.olous.ui.profile.UserPostsActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Wires each listed activity to its fragment injectors and view-model factory, and some of them to
 * CoreSharedPreferences. The inner classes are non-static so they can read the two provider fields
 * below whenever an inject call runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every inject path that adds preferences. It must be assigned before the first such
   * call, otherwise get() throws NullPointerException inside inject.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Read by every inject method here, so it must be assigned before any activity is injected.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Subcomponent for one AddUserOrgActivity. It keeps no fields, so every helper below builds its
   * value anew on each call.
   */
  private final class AddUserOrgActivitySubcomponentImpl implements ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent {
    private AddUserOrgActivitySubcomponentImpl(AddUserOrgActivity seedInstance) {}

    /**
     * Builds a new dispatcher on every call for androidx fragments. The class-keyed map comes from
     * the enclosing component. The string-keyed map is always empty here, so only class keys can
     * resolve a fragment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Uses the same class-keyed map as above, typed for platform android.app.Fragment. Both
     * fragment hierarchies therefore dispatch through one set of factories.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Returns a new wrapper on every call. Whether it wraps the same SharedPreferences each time
     * depends on the provider's scope, not on this method.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    /**
     * Entry point used by the activity. The instance returned by the helper is discarded.
     */
    @Override
    public void inject(AddUserOrgActivity instance) {
      injectAddUserOrgActivity(instance);
    }

    /**
     * Fields are set superclass first: the DaggerAppCompatActivity injectors, then the
     * BaseActivity factory, then the activity's own field. Keep new fields in that hierarchy
     * order.
     */
    private AddUserOrgActivity injectAddUserOrgActivity(AddUserOrgActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddUserOrgActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build.
   */
  private final class AddUserOrgActivitySubcomponentBuilder extends ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.Builder {
    private AddUserOrgActivity seedInstance;

    /**
     * A null argument throws NullPointerException at once, so build can never receive a null seed
     * through this path.
     */
    @Override
    public void seedInstance(AddUserOrgActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Throws IllegalStateException if seedInstance was never called. Each call creates a new
     * subcomponent, so two calls give two independent ones for the same activity.
     */
    @Override
    public ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddUserOrgActivity.class);
      return new AddUserOrgActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * PlaceSelectionActivity receives only the two fragment injectors and the view-model factory. No
   * CoreSharedPreferences is set on it.
   */
  private final class PlaceSelectionActivitySubcomponentImpl implements ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent {
    private PlaceSelectionActivitySubcomponentImpl(PlaceSelectionActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(PlaceSelectionActivity instance) {
      injectPlaceSelectionActivity(instance);
    }

    /**
     * Uses the same superclass-first order as the other activities, minus the preferences step.
     */
    private PlaceSelectionActivity injectPlaceSelectionActivity(PlaceSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class PlaceSelectionActivitySubcomponentBuilder extends ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent.Builder {
    private PlaceSelectionActivity seedInstance;

    @Override
    public void seedInstance(PlaceSelectionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PlaceSelectionActivity.class);
      return new PlaceSelectionActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Implements the subcomponent declared in ActivityModule_EditProfileActivity, while the activity
   * class is EditPersonalDetailsActivity. Match both names when changing either side.
   */
  private final class EditPersonalDetailsActivitySubcomponentImpl implements ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent {
    private EditPersonalDetailsActivitySubcomponentImpl(EditPersonalDetailsActivity seedInstance) {}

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
    public void inject(EditPersonalDetailsActivity instance) {
      injectEditPersonalDetailsActivity(instance);
    }

    /**
     * Sets fields superclass first, then this activity's CoreSharedPreferences, which is a fresh
     * wrapper per inject.
     */
    private EditPersonalDetailsActivity injectEditPersonalDetailsActivity(EditPersonalDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EditPersonalDetailsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class EditPersonalDetailsActivitySubcomponentBuilder extends ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent.Builder {
    private EditPersonalDetailsActivity seedInstance;

    @Override
    public void seedInstance(EditPersonalDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditPersonalDetailsActivity.class);
      return new EditPersonalDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as AddUserOrgActivitySubcomponentImpl: fragment injectors, view-model factory, then
   * its own CoreSharedPreferences.
   */
  private final class KnowledgeListActivitySubcomponentImpl implements ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent {
    private KnowledgeListActivitySubcomponentImpl(KnowledgeListActivity seedInstance) {}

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
    public void inject(KnowledgeListActivity instance) {
      injectKnowledgeListActivity(instance);
    }

    /**
     * Keeps the hierarchy order; the preferences field is set last.
     */
    private KnowledgeListActivity injectKnowledgeListActivity(KnowledgeListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      KnowledgeListActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class KnowledgeListActivitySubcomponentBuilder extends ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent.Builder {
    private KnowledgeListActivity seedInstance;

    @Override
    public void seedInstance(KnowledgeListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, KnowledgeListActivity.class);
      return new KnowledgeListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as AddUserOrgActivitySubcomponentImpl, including a fresh CoreSharedPreferences per
   * inject.
   */
  private final class SectorsActivitySubcomponentImpl implements ActivityModule_SectorsActivity.SectorsActivitySubcomponent {
    private SectorsActivitySubcomponentImpl(SectorsActivity seedInstance) {}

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
    public void inject(SectorsActivity instance) {
      injectSectorsActivity(instance);
    }

    /**
     * Keeps the hierarchy order; the preferences field is set last.
     */
    private SectorsActivity injectSectorsActivity(SectorsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SectorsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class SectorsActivitySubcomponentBuilder extends ActivityModule_SectorsActivity.SectorsActivitySubcomponent.Builder {
    private SectorsActivity seedInstance;

    @Override
    public void seedInstance(SectorsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SectorsActivity.SectorsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SectorsActivity.class);
      return new SectorsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like PlaceSelectionActivitySubcomponentImpl: only fragment injectors and the view-model
   * factory, no preferences.
   */
  private final class UserPostsActivitySubcomponentImpl implements ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent {
    private UserPostsActivitySubcomponentImpl(UserPostsActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(UserPostsActivity instance) {
      injectUserPostsActivity(instance);
    }

    private UserPostsActivity injectUserPostsActivity(UserPostsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class UserPostsActivitySubcomponentBuilder extends ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent.Builder {
    private UserPostsActivity seedInstance;

    @Override
    public void seedInstance(UserPostsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UserPostsActivity.class);
      return new UserPostsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as AddUserOrgActivitySubcomponentImpl, including a fresh CoreSharedPreferences per
   * inject.
   */
  private final class ProfessionsActivitySubcomponentImpl implements ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent {
    private ProfessionsActivitySubcomponentImpl(ProfessionsActivity seedInstance) {}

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
    public void inject(ProfessionsActivity instance) {
      injectProfessionsActivity(instance);
    }

    /**
     * Keeps the hierarchy order; the preferences field is set last.
     */
    private ProfessionsActivity injectProfessionsActivity(ProfessionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfessionsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class ProfessionsActivitySubcomponentBuilder extends ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent.Builder {
    private ProfessionsActivity seedInstance;

    @Override
    public void seedInstance(ProfessionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfessionsActivity.class);
      return new ProfessionsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same shape as AddUserOrgActivitySubcomponentImpl, including a fresh CoreSharedPreferences per
   * inject.
   */
  private final class InterestsActivitySubcomponentImpl implements ActivityModule_InterestsActivity.InterestsActivitySubcomponent {
    private InterestsActivitySubcomponentImpl(InterestsActivity seedInstance) {}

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
    public void inject(InterestsActivity instance) {
      injectInterestsActivity(instance);
    }

    /**
     * Keeps the hierarchy order; the preferences field is set last.
     */
    private InterestsActivity injectInterestsActivity(InterestsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      InterestsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Applies the same null check and set-before-build rule as the AddUserOrgActivity builder.
   */
  private final class InterestsActivitySubcomponentBuilder extends ActivityModule_InterestsActivity.InterestsActivitySubcomponent.Builder {
    private InterestsActivity seedInstance;

    @Override
    public void seedInstance(InterestsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_InterestsActivity.InterestsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InterestsActivity.class);
      return new InterestsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like PlaceSelectionActivitySubcomponentImpl: MenuActivity gets fragment injectors and the
   * view-model factory only.
   */
  private final class MenuActivitySubcomponentImpl implements ActivityModule_MenuActivity.MenuActivitySubcomponent {
    private MenuActivitySubcomponentImpl(MenuActivity seedInstance) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MenuActivity instance) {
      injectMenuActivity(instance);
    }

    /**
     * Each inject call builds two new dispatchers and reads the factory provider once.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
