package com.syvino.olous.di.component;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;

import com.syvino.olous.OlousApplication;
import com.syvino.olous.OlousApplication_MembersInjector;
import com.syvino.olous.di.FrgamentModule_ActivitiesFragment;
import com.syvino.olous.di.FrgamentModule_BoardFragment;
import com.syvino.olous.di.FrgamentModule_CameraKitFragment;
import com.syvino.olous.di.FrgamentModule_CompanyListFragment;
import com.syvino.olous.di.FrgamentModule_DiscoverFragment;
import com.syvino.olous.di.FrgamentModule_FollowingsFragment;
import com.syvino.olous.di.FrgamentModule_GalleryPickerFragment;
import com.syvino.olous.di.FrgamentModule_KnowledgeFragment;
import com.syvino.olous.di.FrgamentModule_NewsFragment;
import com.syvino.olous.di.FrgamentModule_ProfileFragment;
import com.syvino.olous.di.FrgamentModule_SuggestionListFragment;
import com.syvino.olous.di.FrgamentModule_UserPostsFragment;
import com.syvino.olous.di.FrgamentModule_VideoFragment;
import com.syvino.olous.di.FrgamentModule_VideoGalleryFragment;
import com.syvino.olous.di.FrgamentModule_VideoListFragment;
import com.syvino.olous.di.NetworkModule;
import com.syvino.olous.di.NetworkModule_ProvidePostApi$app_releaseFactory;
import com.syvino.olous.di.NetworkModule_ProvideRetrofitInterface$app_releaseFactory;
import com.syvino.olous.di.NetworkModule_ProvideSharedPreferencesFactory;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.di.factory.ViewModelFactory_Factory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.remote.ApiService;
import com.syvino.olous.repository.HomeFeedRepository;
import com.syvino.olous.repository.HomeFeedRepository_Factory;
import com.syvino.olous.repository.PlacesRepository;
import com.syvino.olous.repository.PlacesRepository_Factory;
import com.syvino.olous.repository.ProfileRepository;
import com.syvino.olous.repository.ProfileRepository_Factory;
import com.syvino.olous.ui.Activities.ActivitiesFragment;
import com.syvino.olous.ui.Activities.ActivitiesFragment_MembersInjector;
import com.syvino.olous.ui.UserList.SuggestionListFragment;
import com.syvino.olous.ui.UserList.SuggestionListFragment_MembersInjector;
import com.syvino.olous.ui.editprofile.viewmodel.EditEducationViewModel;
import com.syvino.olous.ui.editprofile.viewmodel.EditEducationViewModel_Factory;
import com.syvino.olous.ui.editprofile.viewmodel.EditExperienceViewModel;
import com.syvino.olous.ui.editprofile.viewmodel.EditExperienceViewModel_Factory;
import com.syvino.olous.ui.home.viewModel.HomeFeedViewModel;
import com.syvino.olous.ui.home.viewModel.HomeFeedViewModel_Factory;
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel;
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel_Factory;
import com.syvino.olous.ui.profile.UserPostsFragment;
import com.syvino.olous.ui.profile.UserPostsFragment_MembersInjector;
import com.syvino.olous.ui.profile.viewmodel.PlaceSelectionViewModel;
import com.syvino.olous.ui.profile.viewmodel.PlaceSelectionViewModel_Factory;
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel;
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel_Factory;
import com.syvino.olous.ui.vendor.CompanyListFragment;
import com.syvino.olous.ui.vendor.CompanyListFragment_MembersInjector;
import com.syvino.olous.ui.videos.VideoListFragment;
import com.syvino.olous.ui.videos.VideoListFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root graph for the app. It holds one provider per binding, and these are wired together once in
 * initialize2. Bindings wrapped in DoubleCheck or SingleCheck are shared for the life of this
 * component; all other bindings produce a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.Builder> followingsFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_BoardFragment.BoardFragmentSubcomponent.Builder> boardFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.Builder> galleryPickerFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.Builder> videoGalleryFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_VideoFragment.VideoFragmentSubcomponent.Builder> videoFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.Builder> cameraKitFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.Builder> knowledgeFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_NewsFragment.NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.Builder> userProfileFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder> companyListFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder> activitiesFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.Builder> videoListFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.Builder> suggestionListFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.Builder> userPostsFragmentSubcomponentBuilderProvider;

  private Provider<ApiService> providePostApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofitInterface$app_releaseProvider;

  private Provider<HomeFeedRepository> homeFeedRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<HomeFeedViewModel> homeFeedViewModelProvider;

  private Provider<KnowledgesViewModel> knowledgesViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<PlacesRepository> placesRepositoryProvider;

  private Provider<PlaceSelectionViewModel> placeSelectionViewModelProvider;

  private Provider<EditExperienceViewModel> editExperienceViewModelProvider;

  private Provider<EditEducationViewModel> editEducationViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each factory keeps a reference to the providers it is given when it is created. A field must
   * therefore be assigned before any later line passes it on. Moving a line above the line that
   * sets its inputs would hand a null provider to the factory.
   */
  private void initialize2(final NetworkModule networkModuleParam, final Application applicationParam) {
    // Each get() returns a fresh builder. The builders hold the seed fragment in a field, so
    // handing out one shared builder would let one fragment's seed leak into another's build.
    this.followingsFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.Builder get() {
        return new FollowingsFragmentSubcomponentBuilder();
      }
    };
    this.discoverFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.Builder get() {
        return new DiscoverFragmentSubcomponentBuilder();
      }
    };
    this.boardFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_BoardFragment.BoardFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_BoardFragment.BoardFragmentSubcomponent.Builder get() {
        return new BoardFragmentSubcomponentBuilder();
      }
    };
    this.galleryPickerFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.Builder get() {
        return new GalleryPickerFragmentSubcomponentBuilder();
      }
    };
    this.videoGalleryFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.Builder get() {
        return new VideoGalleryFragmentSubcomponentBuilder();
      }
    };
    this.videoFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_VideoFragment.VideoFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_VideoFragment.VideoFragmentSubcomponent.Builder get() {
        return new VideoFragmentSubcomponentBuilder();
      }
    };
    this.cameraKitFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.Builder get() {
        return new CameraKitFragmentSubcomponentBuilder();
      }
    };
    this.knowledgeFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.Builder get() {
        return new KnowledgeFragmentSubcomponentBuilder();
      }
    };
    this.newsFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_NewsFragment.NewsFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_NewsFragment.NewsFragmentSubcomponent.Builder get() {
        return new NewsFragmentSubcomponentBuilder();
      }
    };
    this.userProfileFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.Builder get() {
        return new UserProfileFragmentSubcomponentBuilder();
      }
    };
    this.companyListFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder get() {
        return new CompanyListFragmentSubcomponentBuilder();
      }
    };
    this.activitiesFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder get() {
        return new ActivitiesFragmentSubcomponentBuilder();
      }
    };
    this.videoListFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.Builder get() {
        return new VideoListFragmentSubcomponentBuilder();
      }
    };
    this.suggestionListFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.Builder get() {
        return new SuggestionListFragmentSubcomponentBuilder();
      }
    };
    this.userPostsFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.Builder get() {
        return new UserPostsFragmentSubcomponentBuilder();
      }
    };
    // The Retrofit provider is assigned inside the argument list, so it exists before the
    // ApiService factory captures it. Both use SingleCheck, which caches the first value without
    // locking. Two threads that call get() at the same moment for the first time may each build an
    // instance.
    this.providePostApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvidePostApi$app_releaseFactory.create(networkModuleParam, provideRetrofitInterface$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideRetrofitInterface$app_releaseFactory.create(networkModuleParam))));
    // Repository factories are unscoped. Every view model created through this graph gets its own
    // HomeFeedRepository and ProfileRepository, and these share only the cached ApiService.
    this.homeFeedRepositoryProvider = HomeFeedRepository_Factory.create(providePostApi$app_releaseProvider);
    this.profileRepositoryProvider = ProfileRepository_Factory.create(providePostApi$app_releaseProvider);
    this.homeFeedViewModelProvider = HomeFeedViewModel_Factory.create(homeFeedRepositoryProvider, providePostApi$app_releaseProvider);
    // This view model takes both repositories but not the ApiService, unlike the profile and edit
    // view models below.
    this.knowledgesViewModelProvider = KnowledgesViewModel_Factory.create(homeFeedRepositoryProvider, profileRepositoryProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider, homeFeedRepositoryProvider, providePostApi$app_releaseProvider);
    // The Application passed in at build time becomes the instance behind both the Application and
    // the Context bindings.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The raw cast works because Application is a Context. DoubleCheck keeps that single instance
    // for any caller that asks for Context.
    this.contextProvider = DoubleCheck.provider((Provider) applicationProvider);
    // contextProvider must be set before this line and before the SharedPreferences line at the
    // end. Both capture it.
    this.placesRepositoryProvider = PlacesRepository_Factory.create(contextProvider);
    this.placeSelectionViewModelProvider = PlaceSelectionViewModel_Factory.create(placesRepositoryProvider);
    this.editExperienceViewModelProvider = EditExperienceViewModel_Factory.create(profileRepositoryProvider, homeFeedRepositoryProvider, providePostApi$app_releaseProvider);
    this.editEducationViewModelProvider = EditEducationViewModel_Factory.create(profileRepositoryProvider, homeFeedRepositoryProvider, providePostApi$app_releaseProvider);
    // The builder is sized for the six entries that follow. A view model class that is not put
    // here is not in the map, so the factory has no provider to look up for it. Keep the size in
    // step when adding or removing an entry.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(HomeFeedViewModel.class, (Provider) homeFeedViewModelProvider).put(KnowledgesViewModel.class, (Provider) knowledgesViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(PlaceSelectionViewModel.class, (Provider) placeSelectionViewModelProvider).put(EditExperienceViewModel.class, (Provider) editExperienceViewModelProvider).put(EditEducationViewModel.class, (Provider) editEducationViewModelProvider).build();
    // DoubleCheck gives one ViewModelFactory per component. Its first creation is guarded by a
    // lock. The view models inside it still come from unscoped providers.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider) ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // One SharedPreferences instance is shared by every fragment subcomponent through
    // getCoreSharedPreferences. It is set last, but nothing earlier in this method reads it.
    this.provideSharedPreferencesProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideSharedPreferencesFactory.create(networkModuleParam, contextProvider));
  }

  /**
   * The application's only injected member is its activity injector. It is returned so callers can
   * chain.
   */
  private OlousApplication injectOlousApplication(OlousApplication instance) {
    OlousApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  @Override
  public void inject(OlousApplication appController) {
    injectOlousApplication(appController);
  }

  /**
   * Collects the fragment that a UserPostsFragment subcomponent is built for. It must be seeded
   * before build().
   */
  private final class UserPostsFragmentSubcomponentBuilder extends FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.Builder {
    private UserPostsFragment seedInstance;

    /**
     * A null fragment fails here with a NullPointerException rather than later at build time.
     */
    @Override
    public void seedInstance(UserPostsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    /**
     * If seedInstance was never called, this throws IllegalStateException naming
     * UserPostsFragment.
     */
    @Override
    public FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, UserPostsFragment.class);
      return new UserPostsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The seed fragment is accepted but not stored, because nothing in this subcomponent depends on
   * it. Its only binding reaches back to the parent's SharedPreferences.
   */
  private final class UserPostsFragmentSubcomponentImpl implements FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent {
    private UserPostsFragmentSubcomponentImpl(UserPostsFragment seedInstance) {
    }

    /**
     * A new CoreSharedPreferences wrapper is made on each call. All wrappers share the one
     * SharedPreferences instance cached in the parent.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(UserPostsFragment arg0) {
      injectUserPostsFragment(arg0);
    }

    /**
     * Sets the fragment's shared preferences field and returns the same fragment.
     */
    private UserPostsFragment injectUserPostsFragment(UserPostsFragment instance) {
      UserPostsFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Same contract as the UserPosts builder: the seed must be non-null and present before build().
   */
  private final class SuggestionListFragmentSubcomponentBuilder extends FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.Builder {
    private SuggestionListFragment seedInstance;

    @Override
    public void seedInstance(SuggestionListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SuggestionListFragment.class);
      return new SuggestionListFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the other fragment subcomponents, this one ignores its seed and injects only the shared
   * preferences wrapper.
   */
  private final class SuggestionListFragmentSubcomponentImpl implements FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent {
    private SuggestionListFragmentSubcomponentImpl(SuggestionListFragment seedInstance) {
    }

    /**
     * This is a fresh wrapper per call over the parent's single SharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SuggestionListFragment arg0) {
      injectSuggestionListFragment(arg0);
    }

    private SuggestionListFragment injectSuggestionListFragment(SuggestionListFragment instance) {
      SuggestionListFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build(), or build() throws IllegalStateException.
   */
  private final class VideoListFragmentSubcomponentBuilder extends FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.Builder {
    private VideoListFragment seedInstance;

    @Override
    public void seedInstance(VideoListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, VideoListFragment.class);
      return new VideoListFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * This one injects only the shared preferences wrapper, and the seed fragment is not kept.
   */
  private final class VideoListFragmentSubcomponentImpl implements FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent {
    private VideoListFragmentSubcomponentImpl(VideoListFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(VideoListFragment arg0) {
      injectVideoListFragment(arg0);
    }

    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      VideoListFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build(), or build() throws IllegalStateException.
   */
  private final class ActivitiesFragmentSubcomponentBuilder extends FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder {
    private ActivitiesFragment seedInstance;

    @Override
    public void seedInstance(ActivitiesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ActivitiesFragment.class);
      return new ActivitiesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * This one injects only the shared preferences wrapper, and the seed fragment is not kept.
   */
  private final class ActivitiesFragmentSubcomponentImpl implements FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent {
    private ActivitiesFragmentSubcomponentImpl(ActivitiesFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ActivitiesFragment arg0) {
      injectActivitiesFragment(arg0);
    }

    private ActivitiesFragment injectActivitiesFragment(ActivitiesFragment instance) {
      ActivitiesFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class CompanyListFragmentSubcomponentBuilder extends FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder {
    private CompanyListFragment seedInstance;
  }

  /**
   * The constructor ignores the seed. Injection sets only the shared preferences wrapper, which is
   * built over the parent's single SharedPreferences.
   */
  private final class CompanyListFragmentSubcomponentImpl implements FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent {
    private CompanyListFragmentSubcomponentImpl(CompanyListFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(CompanyListFragment arg0) {
      injectCompanyListFragment(arg0);
    }

    private CompanyListFragment injectCompanyListFragment(CompanyListFragment instance) {
      CompanyListFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }
}
