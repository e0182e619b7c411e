package com.syvino.olous.di.component;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AccreditationActivity;
import com.syvino.olous.di.ActivityModule_AccreditationListActivity;
import com.syvino.olous.di.ActivityModule_CustomerRequirementActivity;
import com.syvino.olous.di.ActivityModule_EditCvContactInfo;
import com.syvino.olous.di.ActivityModule_KeySkillsActivity;
import com.syvino.olous.di.ActivityModule_RequirementDetailsActivity;
import com.syvino.olous.di.ActivityModule_RequirementsSubCategoryActivity;
import com.syvino.olous.di.ActivityModule_SearchStateCityActivity;
import com.syvino.olous.di.ActivityModule_SoftwareProficiencyActivity;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.editprofile.AccreditationActivity;
import com.syvino.olous.ui.editprofile.AccreditationListActivity;
import com.syvino.olous.ui.editprofile.AccreditationListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.EditCvContactInfo;
import com.syvino.olous.ui.editprofile.KeySkillsActivity;
import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity;
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity_MembersInjector;
import com.syvino.olous.ui.vendor.RequirementsSubCategoryActivity;
import com.syvino.olous.ui.vendor.SearchStateCityActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * AppComponent implementation with one subcomponent and one builder per activity. Every activity
 * gets the two fragment injectors and the view model factory. Only AccreditationListActivity and
 * RequirementDetailsActivity also get a CoreSharedPreferences.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Non-static so it can reach the enclosing component's providers and factory map. Each
     * instance is tied to the DaggerAppComponent that created it.
     */
    private final class SoftwareProficiencyActivitySubcomponentImpl implements ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent {
        /**
         * The seed instance is not kept and nothing in this subcomponent reads it. inject works on
         * whatever activity it is passed.
         */
        private SoftwareProficiencyActivitySubcomponentImpl(SoftwareProficiencyActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // A new injector is built on each call, from the component-wide class-keyed factory
            // map and with no name-keyed factories. A fragment can be injected only when its class
            // appears in that map.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Separate injector for framework android.app.Fragment. DaggerAppCompatActivity keeps one
         * field per fragment type, and both are set during injection.
         */
        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Fills members from superclass to subclass: the DaggerAppCompatActivity injectors first,
         * then the BaseActivity view model factory. Returns the same instance it was given.
         */
        private SoftwareProficiencyActivity injectSoftwareProficiencyActivity(SoftwareProficiencyActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            // Asks the provider on each injection instead of caching a factory in this
            // subcomponent.
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SoftwareProficiencyActivity arg0) {
            injectSoftwareProficiencyActivity(arg0);
        }
    }

    /**
     * Collects the activity, then build creates the subcomponent. build does not clear the stored
     * activity, so one builder can build again, each time using the last seeded activity.
     */
    private final class SoftwareProficiencyActivitySubcomponentBuilder extends ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent.Builder {
        private SoftwareProficiencyActivity seedInstance;

        @Override
        public void seedInstance(SoftwareProficiencyActivity arg0) {
            // Rejects null at once with NullPointerException. A later call replaces the stored
            // activity.
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called, so a subcomponent
            // is never built without its activity.
            Preconditions.checkBuilderRequirement(seedInstance, SoftwareProficiencyActivity.class);
            return new SoftwareProficiencyActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Injects only the fragment injectors and the view model factory, with no activity-specific
     * fields.
     */
    private final class AccreditationActivitySubcomponentImpl implements ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent {
        private AccreditationActivitySubcomponentImpl(AccreditationActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private AccreditationActivity injectAccreditationActivity(AccreditationActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(AccreditationActivity arg0) {
            injectAccreditationActivity(arg0);
        }
    }

    private final class AccreditationActivitySubcomponentBuilder extends ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.Builder {
        private AccreditationActivity seedInstance;

        @Override
        public void seedInstance(AccreditationActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccreditationActivity.class);
            return new AccreditationActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Same shape as the other activity subcomponents, except that it also injects a
     * CoreSharedPreferences.
     */
    private final class AccreditationListActivitySubcomponentImpl implements ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent {
        private AccreditationListActivitySubcomponentImpl(AccreditationListActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Builds a new wrapper on every call, so each injected activity gets its own
         * CoreSharedPreferences even when the underlying SharedPreferences is shared.
         */
        private CoreSharedPreferences getCoreSharedPreferences() {
            return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
        }

        /**
         * Base-class fields are filled before the activity's own shared preferences field, keeping
         * the superclass-to-subclass order.
         */
        private AccreditationListActivity injectAccreditationListActivity(AccreditationListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            // Gets a new CoreSharedPreferences from getCoreSharedPreferences, not one shared with
            // RequirementDetailsActivity.
            AccreditationListActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
            return instance;
        }

        @Override
        public void inject(AccreditationListActivity arg0) {
            injectAccreditationListActivity(arg0);
        }
    }

    /**
     * Same builder rules as the others: a null activity fails at seedInstance, and a missing one
     * fails at build.
     */
    private final class AccreditationListActivitySubcomponentBuilder extends ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.Builder {
        private AccreditationListActivity seedInstance;

        @Override
        public void seedInstance(AccreditationListActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, AccreditationListActivity.class);
            return new AccreditationListActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Injects only the fragment injectors and the view model factory. EditCvContactInfo has no
     * activity-specific fields here.
     */
    private final class EditCvContactInfoSubcomponentImpl implements ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent {
        private EditCvContactInfoSubcomponentImpl(EditCvContactInfo seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private EditCvContactInfo injectEditCvContactInfo(EditCvContactInfo instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(EditCvContactInfo arg0) {
            injectEditCvContactInfo(arg0);
        }
    }

    private final class EditCvContactInfoSubcomponentBuilder extends ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent.Builder {
        private EditCvContactInfo seedInstance;

        @Override
        public void seedInstance(EditCvContactInfo arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, EditCvContactInfo.class);
            return new EditCvContactInfoSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Injects only the fragment injectors and the view model factory, with no activity-specific
     * fields.
     */
    private final class KeySkillsActivitySubcomponentImpl implements ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent {
        private KeySkillsActivitySubcomponentImpl(KeySkillsActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private KeySkillsActivity injectKeySkillsActivity(KeySkillsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(KeySkillsActivity arg0) {
            injectKeySkillsActivity(arg0);
        }
    }

    private final class KeySkillsActivitySubcomponentBuilder extends ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent.Builder {
        private KeySkillsActivity seedInstance;

        @Override
        public void seedInstance(KeySkillsActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, KeySkillsActivity.class);
            return new KeySkillsActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Declared in ActivityModule_CustomerRequirementActivity although it injects
     * PostCustomerRequirementActivity. A search for a module named after this activity will not
     * find it.
     */
    private final class PostCustomerRequirementActivitySubcomponentImpl implements ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent {
        private PostCustomerRequirementActivitySubcomponentImpl(PostCustomerRequirementActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private PostCustomerRequirementActivity injectPostCustomerRequirementActivity(PostCustomerRequirementActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PostCustomerRequirementActivity arg0) {
            injectPostCustomerRequirementActivity(arg0);
        }
    }

    /**
     * Builder for PostCustomerRequirementActivity, nested under
     * ActivityModule_CustomerRequirementActivity like its subcomponent.
     */
    private final class PostCustomerRequirementActivitySubcomponentBuilder extends ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent.Builder {
        private PostCustomerRequirementActivity seedInstance;

        @Override
        public void seedInstance(PostCustomerRequirementActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PostCustomerRequirementActivity.class);
            return new PostCustomerRequirementActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Injects only the fragment injectors and the view model factory, with no activity-specific
     * fields.
     */
    private final class SearchStateCityActivitySubcomponentImpl implements ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent {
        private SearchStateCityActivitySubcomponentImpl(SearchStateCityActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private SearchStateCityActivity injectSearchStateCityActivity(SearchStateCityActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SearchStateCityActivity arg0) {
            injectSearchStateCityActivity(arg0);
        }
    }

    private final class SearchStateCityActivitySubcomponentBuilder extends ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent.Builder {
        private SearchStateCityActivity seedInstance;

        @Override
        public void seedInstance(SearchStateCityActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SearchStateCityActivity.class);
            return new SearchStateCityActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Injects only the fragment injectors and the view model factory, with no activity-specific
     * fields.
     */
    private final class RequirementsSubCategoryActivitySubcomponentImpl implements ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent {
        private RequirementsSubCategoryActivitySubcomponentImpl(RequirementsSubCategoryActivity seedInstance) {
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private RequirementsSubCategoryActivity injectRequirementsSubCategoryActivity(RequirementsSubCategoryActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(RequirementsSubCategoryActivity arg0) {
            injectRequirementsSubCategoryActivity(arg0);
        }
    }

    private final class RequirementsSubCategoryActivitySubcomponentBuilder extends ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent.Builder {
        private RequirementsSubCategoryActivity seedInstance;

        @Override
        public void seedInstance(RequirementsSubCategoryActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RequirementsSubCategoryActivity.class);
            return new RequirementsSubCategoryActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Like the AccreditationListActivity subcomponent, adds a CoreSharedPreferences after the
     * base-class fields.
     */
    private final class RequirementDetailsActivitySubcomponentImpl implements ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent {
        private RequirementDetailsActivitySubcomponentImpl(RequirementDetailsActivity seedInstance) {
        }

        private RequirementDetailsActivity injectRequirementDetailsActivity(RequirementDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            // Runs last, after the fragment injectors and view model factory are set, matching the
            // order used for AccreditationListActivity.
            RequirementDetailsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
            return instance;
        }

        @Override
        public void inject(RequirementDetailsActivity arg0) {
            injectRequirementDetailsActivity(arg0);
        }
    }

    /**
     * Same builder rules as the others: a null activity fails at seedInstance, and a missing one
     * fails at build.
     */
    private final class RequirementDetailsActivitySubcomponentBuilder extends ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent.Builder {
        private RequirementDetailsActivity seedInstance;

        @Override
        public void seedInstance(RequirementDetailsActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RequirementDetailsActivity.class);
            return new RequirementDetailsActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Read on every AccreditationListActivity and RequirementDetailsActivity injection to back a
     * new CoreSharedPreferences. It must be assigned before those subcomponents inject, or calling
     * get() on a null field throws NullPointerException.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Shared by every subcomponent below, and each injection calls get() again. Whether activities
     * receive the same ViewModelFactory therefore depends on how this provider was built, not on
     * the subcomponents.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
}
