package com.syvino.olous.di.component;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_CompanyDetailedInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyListActivity;
import com.syvino.olous.di.ActivityModule_GalleryActivity;
import com.syvino.olous.di.ActivityModule_GalleryActivityFullScreen;
import com.syvino.olous.di.ActivityModule_NewPasswordActivity;
import com.syvino.olous.di.ActivityModule_OlousFeedShareActivity;
import com.syvino.olous.di.ActivityModule_PhotoFilterActivity;
import com.syvino.olous.di.ActivityModule_ProductDetailsActivity;
import com.syvino.olous.di.ActivityModule_VideoActivty;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity;
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity_MembersInjector;
import com.syvino.olous.ui.gallery.GalleryActivity;
import com.syvino.olous.ui.gallery.GalleryActivityFullScreen;
import com.syvino.olous.ui.gallery.PhotoFilterActivity;
import com.syvino.olous.ui.login.NewPasswordActivity;
import com.syvino.olous.ui.products.ProductDetailsActivity;
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity;
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyInfoActivity;
import com.syvino.olous.ui.vendor.CompanyInfoActivity_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyListActivity;
import com.syvino.olous.ui.vendor.CompanyListActivity_MembersInjector;
import com.syvino.olous.ui.video.VideoActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component. Each activity has a Builder that takes the activity and a SubcomponentImpl that
 * fills its fields. The inner classes are non-static so they can read the two providers declared
 * below.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Both providers must be assigned before any subcomponent runs inject. If either is still
     * null, the first get() throws a NullPointerException.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Builds the ProductDetailsActivity subcomponent. seedInstance must be called before build().
     */
    private final class ProductDetailsActivitySubcomponentBuilder
            extends ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.Builder {
        private ProductDetailsActivity seedInstance;

        @Override
        public void seedInstance(ProductDetailsActivity instance) {
            // A null activity is rejected here with a NullPointerException, so the failure does
            // not show up later during injection.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent build() {
            // Throws IllegalStateException if seedInstance was never called, so a subcomponent is
            // never built without an activity.
            Preconditions.<ProductDetailsActivity>checkBuilderRequirement(seedInstance, ProductDetailsActivity.class);
            return new ProductDetailsActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a CompanyDetailedInfoActivity. The constructor argument is not stored; only the
     * instance passed to inject receives fields.
     */
    private final class CompanyDetailedInfoActivitySubcomponentImpl
            implements ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent {
        private CompanyDetailedInfoActivitySubcomponentImpl(CompanyDetailedInfoActivity seedInstance) {
        }

    /**
     * Each call builds a new injector, so two activities never share one. The second map is always
     * empty, so only the class-keyed map decides which fragments can be injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Counterpart for platform fragments. It is built from the same class-keyed map as the
     * support-library injector above.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each call wraps whatever the provider returns in a new CoreSharedPreferences, so no two
     * activities share the wrapper object.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
        return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

        @Override
        public void inject(CompanyDetailedInfoActivity instance) {
            injectCompanyDetailedInfoActivity(instance);
        }

    /**
     * Members are set from the DaggerAppCompatActivity level down to the concrete class. Fields
     * declared by a subclass are therefore written after those of its supertypes. Returns the same
     * instance it was given.
     */
    private CompanyDetailedInfoActivity injectCompanyDetailedInfoActivity(CompanyDetailedInfoActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Only the four Company and share activities receive CoreSharedPreferences in this
        // component.
        CompanyDetailedInfoActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
        return instance;
    }
    }

    /**
     * Same seed-then-build rules as the ProductDetailsActivity builder: null is rejected and
     * build() requires a seed.
     */
    private final class CompanyDetailedInfoActivitySubcomponentBuilder
            extends ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent.Builder {
        private CompanyDetailedInfoActivity seedInstance;

        @Override
        public void seedInstance(CompanyDetailedInfoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent build() {
            Preconditions.<CompanyDetailedInfoActivity>checkBuilderRequirement(seedInstance, CompanyDetailedInfoActivity.class);
            return new CompanyDetailedInfoActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a CompanyListActivity with the same four members as CompanyDetailedInfoActivity. The
     * constructor argument is not stored.
     */
    private final class CompanyListActivitySubcomponentImpl
            implements ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent {
        private CompanyListActivitySubcomponentImpl(CompanyListActivity seedInstance) {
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
        public void inject(CompanyListActivity instance) {
            injectCompanyListActivity(instance);
        }

    /**
     * Same order as the other activities: fragment injectors, then the view-model factory, then
     * CoreSharedPreferences.
     */
    private CompanyListActivity injectCompanyListActivity(CompanyListActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        CompanyListActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
        return instance;
    }
    }

    /**
     * Builder for CompanyListActivity. seedInstance must run with a non-null activity before
     * build().
     */
    private final class CompanyListActivitySubcomponentBuilder
            extends ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.Builder {
        private CompanyListActivity seedInstance;

        @Override
        public void seedInstance(CompanyListActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent build() {
            Preconditions.<CompanyListActivity>checkBuilderRequirement(seedInstance, CompanyListActivity.class);
            return new CompanyListActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a CompanyInfoActivity with both fragment injectors, the view-model factory and
     * CoreSharedPreferences.
     */
    private final class CompanyInfoActivitySubcomponentImpl
            implements ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent {
        private CompanyInfoActivitySubcomponentImpl(CompanyInfoActivity seedInstance) {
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
        public void inject(CompanyInfoActivity instance) {
            injectCompanyInfoActivity(instance);
        }

    /**
     * Each call gets fresh fragment injectors and a fresh CoreSharedPreferences wrapper for this
     * activity.
     */
    private CompanyInfoActivity injectCompanyInfoActivity(CompanyInfoActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        CompanyInfoActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
        return instance;
    }
    }

    /**
     * Builder for CompanyInfoActivity. It follows the same null and missing-seed checks as the
     * other builders.
     */
    private final class CompanyInfoActivitySubcomponentBuilder
            extends ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.Builder {
        private CompanyInfoActivity seedInstance;

        @Override
        public void seedInstance(CompanyInfoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent build() {
            Preconditions.<CompanyInfoActivity>checkBuilderRequirement(seedInstance, CompanyInfoActivity.class);
            return new CompanyInfoActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills an OlousFeedShareActivity with the same four members as the Company activities.
     */
    private final class OlousFeedShareActivitySubcomponentImpl
            implements ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent {
        private OlousFeedShareActivitySubcomponentImpl(OlousFeedShareActivity seedInstance) {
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
        public void inject(OlousFeedShareActivity instance) {
            injectOlousFeedShareActivity(instance);
        }

    /**
     * The shared-preferences wrapper is set last, after the members declared by its supertypes.
     */
    private OlousFeedShareActivity injectOlousFeedShareActivity(OlousFeedShareActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        OlousFeedShareActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
        return instance;
    }
    }

    /**
     * Builder for OlousFeedShareActivity. build() fails unless seedInstance has been called.
     */
    private final class OlousFeedShareActivitySubcomponentBuilder
            extends ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent.Builder {
        private OlousFeedShareActivity seedInstance;

        @Override
        public void seedInstance(OlousFeedShareActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent build() {
            Preconditions.<OlousFeedShareActivity>checkBuilderRequirement(seedInstance, OlousFeedShareActivity.class);
            return new OlousFeedShareActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a NewPasswordActivity with only the fragment injectors and the view-model factory. No
     * CoreSharedPreferences is provided, so this subcomponent never reads the shared-preferences
     * provider.
     */
    private final class NewPasswordActivitySubcomponentImpl
            implements ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent {
        private NewPasswordActivitySubcomponentImpl(NewPasswordActivity seedInstance) {
        }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        @Override
        public void inject(NewPasswordActivity instance) {
            injectNewPasswordActivity(instance);
        }

    private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }
    }

    /**
     * Builder for NewPasswordActivity. It has the same seed requirement as the other builders.
     */
    private final class NewPasswordActivitySubcomponentBuilder
            extends ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent.Builder {
        private NewPasswordActivity seedInstance;

        @Override
        public void seedInstance(NewPasswordActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent build() {
            Preconditions.<NewPasswordActivity>checkBuilderRequirement(seedInstance, NewPasswordActivity.class);
            return new NewPasswordActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a PhotoFilterActivity with the fragment injectors and the view-model factory only.
     */
    private final class PhotoFilterActivitySubcomponentImpl
            implements ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent {
        private PhotoFilterActivitySubcomponentImpl(PhotoFilterActivity seedInstance) {
        }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        @Override
        public void inject(PhotoFilterActivity instance) {
            injectPhotoFilterActivity(instance);
        }

    private PhotoFilterActivity injectPhotoFilterActivity(PhotoFilterActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }
    }

    /**
     * Builder for PhotoFilterActivity. A null seed or a missing seed fails before any subcomponent
     * is created.
     */
    private final class PhotoFilterActivitySubcomponentBuilder
            extends ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent.Builder {
        private PhotoFilterActivity seedInstance;

        @Override
        public void seedInstance(PhotoFilterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent build() {
            Preconditions.<PhotoFilterActivity>checkBuilderRequirement(seedInstance, PhotoFilterActivity.class);
            return new PhotoFilterActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a VideoActivity with the fragment injectors and the view-model factory only. The
     * module type is named ActivityModule_VideoActivty and is referred to under that name.
     */
    private final class VideoActivitySubcomponentImpl
            implements ActivityModule_VideoActivty.VideoActivitySubcomponent {
        private VideoActivitySubcomponentImpl(VideoActivity seedInstance) {
        }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        @Override
        public void inject(VideoActivity instance) {
            injectVideoActivity(instance);
        }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }
    }

    /**
     * Builder for VideoActivity. It has the same seed requirement as the other builders.
     */
    private final class VideoActivitySubcomponentBuilder
            extends ActivityModule_VideoActivty.VideoActivitySubcomponent.Builder {
        private VideoActivity seedInstance;

        @Override
        public void seedInstance(VideoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_VideoActivty.VideoActivitySubcomponent build() {
            Preconditions.<VideoActivity>checkBuilderRequirement(seedInstance, VideoActivity.class);
            return new VideoActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for GalleryActivityFullScreen. The constructor argument is not stored.
     */
    private final class GalleryActivityFullScreenSubcomponentImpl
            implements ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent {
        private GalleryActivityFullScreenSubcomponentImpl(GalleryActivityFullScreen seedInstance) {
        }

        /**
         * Injection leaves the instance unchanged. No fragment injectors, view-model factory or
         * preferences are set on GalleryActivityFullScreen.
         */
        @Override
        public void inject(GalleryActivityFullScreen instance) {
        }
    }

    /**
     * Builder for GalleryActivityFullScreen. The seed is still required even though inject sets
     * nothing.
     */
    private final class GalleryActivityFullScreenSubcomponentBuilder
            extends ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent.Builder {
        private GalleryActivityFullScreen seedInstance;

        @Override
        public void seedInstance(GalleryActivityFullScreen instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent build() {
            Preconditions.<GalleryActivityFullScreen>checkBuilderRequirement(seedInstance, GalleryActivityFullScreen.class);
            return new GalleryActivityFullScreenSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Fills a GalleryActivity with the fragment injectors and the view-model factory only.
     */
    private final class GalleryActivitySubcomponentImpl
            implements ActivityModule_GalleryActivity.GalleryActivitySubcomponent {
        private GalleryActivitySubcomponentImpl(GalleryActivity seedInstance) {
        }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        @Override
        public void inject(GalleryActivity instance) {
            injectGalleryActivity(instance);
        }

    /**
     * Same three members as VideoActivity and PhotoFilterActivity, set in the same order.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }
    }

}
