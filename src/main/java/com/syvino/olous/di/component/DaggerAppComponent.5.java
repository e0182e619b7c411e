package com.syvino.olous.di.component;

import android.content.SharedPreferences;
import com.syvino.olous.di.FrgamentModule_BoardFragment;
import com.syvino.olous.di.FrgamentModule_CameraKitFragment;
import com.syvino.olous.di.FrgamentModule_ChatNotificationFragment;
import com.syvino.olous.di.FrgamentModule_CompanyListFragment;
import com.syvino.olous.di.FrgamentModule_DiscoverFragment;
import com.syvino.olous.di.FrgamentModule_DocumentsFragment;
import com.syvino.olous.di.FrgamentModule_FollowersFragment;
import com.syvino.olous.di.FrgamentModule_FollowingsFragment;
import com.syvino.olous.di.FrgamentModule_GalleryPickerFragment;
import com.syvino.olous.di.FrgamentModule_KnowledgeFragment;
import com.syvino.olous.di.FrgamentModule_NewsFragment;
import com.syvino.olous.di.FrgamentModule_ParentNotificationFragment;
import com.syvino.olous.di.FrgamentModule_ProfileFragment;
import com.syvino.olous.di.FrgamentModule_VideoCommentsFragment;
import com.syvino.olous.di.FrgamentModule_VideoFragment;
import com.syvino.olous.di.FrgamentModule_VideoGalleryFragment;
import com.syvino.olous.di.factory.ViewModelFactory;
import com.syvino.olous.localstorage.CoreSharedPreferences;
import com.syvino.olous.ui.Activities.ChatNotificationFragment;
import com.syvino.olous.ui.Activities.ChatNotificationFragment_MembersInjector;
import com.syvino.olous.ui.Activities.ParentNotificationFragment;
import com.syvino.olous.ui.board.BoardFragment;
import com.syvino.olous.ui.board.BoardFragment_MembersInjector;
import com.syvino.olous.ui.discover.DiscoverFragment;
import com.syvino.olous.ui.discover.DiscoverFragment_MembersInjector;
import com.syvino.olous.ui.document.DocumentsFragment;
import com.syvino.olous.ui.document.DocumentsFragment_MembersInjector;
import com.syvino.olous.ui.document.KnowledgeFragment;
import com.syvino.olous.ui.document.KnowledgeFragment_MembersInjector;
import com.syvino.olous.ui.gallery.CameraKitFragment;
import com.syvino.olous.ui.gallery.GalleryPickerFragment;
import com.syvino.olous.ui.news.NewsFragment;
import com.syvino.olous.ui.news.NewsFragment_MembersInjector;
import com.syvino.olous.ui.profile.UserProfileFragment;
import com.syvino.olous.ui.profile.UserProfileFragment_MembersInjector;
import com.syvino.olous.ui.suggestion.FollowersFragment;
import com.syvino.olous.ui.suggestion.FollowersFragment_MembersInjector;
import com.syvino.olous.ui.suggestion.FollowingsFragment;
import com.syvino.olous.ui.suggestion.FollowingsFragment_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyListFragment;
import com.syvino.olous.ui.video.VideoFragment;
import com.syvino.olous.ui.video.VideoGalleryFragment;
import com.syvino.olous.ui.videos.VideoCommentsFragment;
import com.syvino.olous.ui.videos.VideoCommentsFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component holding the two app-wide providers. Every fragment subcomponent below is an inner
 * class, so each one reads these outer fields at injection time rather than copying them when it
 * is built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read on every getCoreSharedPreferences call in the subcomponents. It must be assigned before
   * the first inject call, or that call fails with a NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Read only by the Documents and Knowledge subcomponents, once per inject call. The same
   * assign-before-inject rule applies.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * One builder per fragment type. seedInstance must be called with a non-null fragment before
   * build. Calling it again replaces the earlier fragment, and only the last one set is used.
   */
  private final class UserProfileFragmentSubcomponentBuilder extends FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.Builder {
    private UserProfileFragment seedInstance;

    @Override
    public void seedInstance(UserProfileFragment arg0) {
      // A null fragment is rejected here with a NullPointerException, so build never sees an
      // explicitly passed null.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. This stops a subcomponent
      // from being created without its fragment.
      Preconditions.checkBuilderRequirement(seedInstance, UserProfileFragment.class);
      return new UserProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The constructor takes the seed fragment but keeps no reference to it. The fragment to populate
   * is the one passed to inject.
   */
  private final class UserProfileFragmentSubcomponentImpl implements FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent {
    private UserProfileFragmentSubcomponentImpl(UserProfileFragment seedInstance) {
    }

    /**
     * Builds a new CoreSharedPreferences wrapper on every call. Two injections therefore never
     * share a wrapper, even when the provider hands back the same SharedPreferences.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(UserProfileFragment arg0) {
      // The populated instance returned by the helper is dropped, because the interface method
      // returns void.
      injectUserProfileFragment(arg0);
    }

    /**
     * Sets the fragment's preferences member and returns the same instance. Nothing is set if the
     * provider field is still null, because the get call throws first.
     */
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectMSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Same builder contract as the profile builder: a non-null seed is required before build.
   */
  private final class BoardFragmentSubcomponentBuilder extends FrgamentModule_BoardFragment.BoardFragmentSubcomponent.Builder {
    private BoardFragment seedInstance;

    @Override
    public void seedInstance(BoardFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_BoardFragment.BoardFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BoardFragment.class);
      return new BoardFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class BoardFragmentSubcomponentImpl implements FrgamentModule_BoardFragment.BoardFragmentSubcomponent {
    private BoardFragmentSubcomponentImpl(BoardFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(BoardFragment arg0) {
      injectBoardFragment(arg0);
    }

    private BoardFragment injectBoardFragment(BoardFragment instance) {
      BoardFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class DiscoverFragmentSubcomponentBuilder extends FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.Builder {
    private DiscoverFragment seedInstance;

    @Override
    public void seedInstance(DiscoverFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DiscoverFragment.class);
      return new DiscoverFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class DiscoverFragmentSubcomponentImpl implements FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent {
    private DiscoverFragmentSubcomponentImpl(DiscoverFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(DiscoverFragment arg0) {
      injectDiscoverFragment(arg0);
    }

    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      DiscoverFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class FollowingsFragmentSubcomponentBuilder extends FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.Builder {
    private FollowingsFragment seedInstance;

    @Override
    public void seedInstance(FollowingsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FollowingsFragment.class);
      return new FollowingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class FollowingsFragmentSubcomponentImpl implements FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent {
    private FollowingsFragmentSubcomponentImpl(FollowingsFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(FollowingsFragment arg0) {
      injectFollowingsFragment(arg0);
    }

    private FollowingsFragment injectFollowingsFragment(FollowingsFragment instance) {
      FollowingsFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class FollowersFragmentSubcomponentBuilder extends FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent.Builder {
    private FollowersFragment seedInstance;

    @Override
    public void seedInstance(FollowersFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FollowersFragment.class);
      return new FollowersFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class FollowersFragmentSubcomponentImpl implements FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent {
    private FollowersFragmentSubcomponentImpl(FollowersFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(FollowersFragment arg0) {
      injectFollowersFragment(arg0);
    }

    private FollowersFragment injectFollowersFragment(FollowersFragment instance) {
      FollowersFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class NewsFragmentSubcomponentBuilder extends FrgamentModule_NewsFragment.NewsFragmentSubcomponent.Builder {
    private NewsFragment seedInstance;

    @Override
    public void seedInstance(NewsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_NewsFragment.NewsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewsFragment.class);
      return new NewsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class NewsFragmentSubcomponentImpl implements FrgamentModule_NewsFragment.NewsFragmentSubcomponent {
    private NewsFragmentSubcomponentImpl(NewsFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(NewsFragment arg0) {
      injectNewsFragment(arg0);
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class DocumentsFragmentSubcomponentBuilder extends FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent.Builder {
    private DocumentsFragment seedInstance;

    @Override
    public void seedInstance(DocumentsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentsFragment.class);
      return new DocumentsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * This subcomponent depends on both outer providers, so both must be assigned before inject.
   */
  private final class DocumentsFragmentSubcomponentImpl implements FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent {
    private DocumentsFragmentSubcomponentImpl(DocumentsFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(DocumentsFragment arg0) {
      injectDocumentsFragment(arg0);
    }

    /**
     * Two members are set: the view model factory first, then the preferences wrapper. If either
     * provider throws, the fragment may be left with only the first member set.
     */
    private DocumentsFragment injectDocumentsFragment(DocumentsFragment instance) {
      // One get call per injection. Whether fragments share a factory depends on what the provider
      // returns.
      DocumentsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DocumentsFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class KnowledgeFragmentSubcomponentBuilder extends FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.Builder {
    private KnowledgeFragment seedInstance;

    @Override
    public void seedInstance(KnowledgeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, KnowledgeFragment.class);
      return new KnowledgeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * This subcomponent also depends on both outer providers, exactly as the Documents one does.
   */
  private final class KnowledgeFragmentSubcomponentImpl implements FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent {
    private KnowledgeFragmentSubcomponentImpl(KnowledgeFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(KnowledgeFragment arg0) {
      injectKnowledgeFragment(arg0);
    }

    /**
     * Sets the factory first and the preferences wrapper second. If the second step throws, the
     * factory is already assigned.
     */
    private KnowledgeFragment injectKnowledgeFragment(KnowledgeFragment instance) {
      KnowledgeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      KnowledgeFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class VideoFragmentSubcomponentBuilder extends FrgamentModule_VideoFragment.VideoFragmentSubcomponent.Builder {
    private VideoFragment seedInstance;

    @Override
    public void seedInstance(VideoFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_VideoFragment.VideoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoFragment.class);
      return new VideoFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Takes no preferences or factory, so this subcomponent never reads the outer providers.
   */
  private final class VideoFragmentSubcomponentImpl implements FrgamentModule_VideoFragment.VideoFragmentSubcomponent {
    private VideoFragmentSubcomponentImpl(VideoFragment seedInstance) {
    }

    /**
     * The body is empty, but the method must still be present to satisfy the subcomponent
     * interface. Calling it leaves the fragment unchanged.
     */
    @Override
    public void inject(VideoFragment arg0) {
    }
  }

  private final class VideoCommentsFragmentSubcomponentBuilder extends FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent.Builder {
    private VideoCommentsFragment seedInstance;

    @Override
    public void seedInstance(VideoCommentsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoCommentsFragment.class);
      return new VideoCommentsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class VideoCommentsFragmentSubcomponentImpl implements FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent {
    private VideoCommentsFragmentSubcomponentImpl(VideoCommentsFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(VideoCommentsFragment arg0) {
      injectVideoCommentsFragment(arg0);
    }

    private VideoCommentsFragment injectVideoCommentsFragment(VideoCommentsFragment instance) {
      VideoCommentsFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class VideoGalleryFragmentSubcomponentBuilder extends FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.Builder {
    private VideoGalleryFragment seedInstance;

    @Override
    public void seedInstance(VideoGalleryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoGalleryFragment.class);
      return new VideoGalleryFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Touches neither outer provider, so it works even before those fields are assigned.
   */
  private final class VideoGalleryFragmentSubcomponentImpl implements FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent {
    private VideoGalleryFragmentSubcomponentImpl(VideoGalleryFragment seedInstance) {
    }

    /**
     * Empty, yet required by the interface. The fragment is not modified.
     */
    @Override
    public void inject(VideoGalleryFragment arg0) {
    }
  }

  private final class GalleryPickerFragmentSubcomponentBuilder extends FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.Builder {
    private GalleryPickerFragment seedInstance;

    @Override
    public void seedInstance(GalleryPickerFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GalleryPickerFragment.class);
      return new GalleryPickerFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Touches neither outer provider, so it works even before those fields are assigned.
   */
  private final class GalleryPickerFragmentSubcomponentImpl implements FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent {
    private GalleryPickerFragmentSubcomponentImpl(GalleryPickerFragment seedInstance) {
    }

    /**
     * Empty, yet required by the interface. The fragment is not modified.
     */
    @Override
    public void inject(GalleryPickerFragment arg0) {
    }
  }

  private final class CameraKitFragmentSubcomponentBuilder extends FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.Builder {
    private CameraKitFragment seedInstance;

    @Override
    public void seedInstance(CameraKitFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CameraKitFragment.class);
      return new CameraKitFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Touches neither outer provider, so it works even before those fields are assigned.
   */
  private final class CameraKitFragmentSubcomponentImpl implements FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent {
    private CameraKitFragmentSubcomponentImpl(CameraKitFragment seedInstance) {
    }

    /**
     * Empty, yet required by the interface. The fragment is not modified.
     */
    @Override
    public void inject(CameraKitFragment arg0) {
    }
  }

  /**
   * Same builder contract as the others: seedInstance with a non-null fragment must come before
   * build.
   */
  private final class CompanyListFragmentSubcomponentBuilder extends FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder {
    private CompanyListFragment seedInstance;

    @Override
    public void seedInstance(CompanyListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CompanyListFragment.class);
      return new CompanyListFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ChatNotificationFragmentSubcomponentBuilder extends FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent.Builder {
    private ChatNotificationFragment seedInstance;

    @Override
    public void seedInstance(ChatNotificationFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatNotificationFragment.class);
      return new ChatNotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects only the preferences wrapper, with a fresh wrapper per inject call.
   */
  private final class ChatNotificationFragmentSubcomponentImpl implements FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent {
    private ChatNotificationFragmentSubcomponentImpl(ChatNotificationFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ChatNotificationFragment arg0) {
      injectChatNotificationFragment(arg0);
    }

    private ChatNotificationFragment injectChatNotificationFragment(ChatNotificationFragment instance) {
      ChatNotificationFragment_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * Reads the preferences provider through its own wrapper factory method, so that field must be
   * assigned before inject.
   */
  private final class ParentNotificationFragmentSubcomponentImpl implements FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent {
    private ParentNotificationFragmentSubcomponentImpl(ParentNotificationFragment seedInstance) {
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ParentNotificationFragment arg0) {
      injectParentNotificationFragment(arg0);
    }
  }
}
