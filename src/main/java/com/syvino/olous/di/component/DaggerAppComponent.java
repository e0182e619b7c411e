package com.syvino.olous.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.syvino.olous.OlousApplication;
import com.syvino.olous.OlousApplication_MembersInjector;
import com.syvino.olous.base.BaseActivity;
import com.syvino.olous.base.BaseActivity_MembersInjector;
import com.syvino.olous.di.ActivityModule_AccreditationActivity;
import com.syvino.olous.di.ActivityModule_AccreditationListActivity;
import com.syvino.olous.di.ActivityModule_AchievementsActivity;
import com.syvino.olous.di.ActivityModule_AddBoardActivity;
import com.syvino.olous.di.ActivityModule_AddCompanyActivity;
import com.syvino.olous.di.ActivityModule_AddCompanySuccessActivity;
import com.syvino.olous.di.ActivityModule_AddNewBoardActivity;
import com.syvino.olous.di.ActivityModule_AddResponsibility;
import com.syvino.olous.di.ActivityModule_AddUserOrgActivity;
import com.syvino.olous.di.ActivityModule_BaseActivity;
import com.syvino.olous.di.ActivityModule_BlockedUsersActivity;
import com.syvino.olous.di.ActivityModule_BoardsActivity;
import com.syvino.olous.di.ActivityModule_CameraActivity;
import com.syvino.olous.di.ActivityModule_CameraEditActivity;
import com.syvino.olous.di.ActivityModule_CommentPostActivity;
import com.syvino.olous.di.ActivityModule_CompanyDetailedInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyListActivity;
import com.syvino.olous.di.ActivityModule_ContactActivity;
import com.syvino.olous.di.ActivityModule_CreateDocumentActivity;
import com.syvino.olous.di.ActivityModule_CreateKnowledgeActivity;
import com.syvino.olous.di.ActivityModule_CreatePostActivity;
import com.syvino.olous.di.ActivityModule_CropImageActivity;
import com.syvino.olous.di.ActivityModule_CustomerRequirementActivity;
import com.syvino.olous.di.ActivityModule_CvGuide;
import com.syvino.olous.di.ActivityModule_DesignationActivity;
import com.syvino.olous.di.ActivityModule_DocumentFilterActivity;
import com.syvino.olous.di.ActivityModule_DocumentListActivity;
import com.syvino.olous.di.ActivityModule_DocumentSortActivity;
import com.syvino.olous.di.ActivityModule_DocumentTypesActivity;
import com.syvino.olous.di.ActivityModule_EditCameraImageActivity;
import com.syvino.olous.di.ActivityModule_EditCvContactInfo;
import com.syvino.olous.di.ActivityModule_EditProfileActivity;
import com.syvino.olous.di.ActivityModule_EditProfileMasterActivity;
import com.syvino.olous.di.ActivityModule_EducationListActivity;
import com.syvino.olous.di.ActivityModule_EmploymentTypesActivity;
import com.syvino.olous.di.ActivityModule_ExperienceListActivity;
import com.syvino.olous.di.ActivityModule_FeedCommentsActivity;
import com.syvino.olous.di.ActivityModule_ForgotPasswordActivity;
import com.syvino.olous.di.ActivityModule_FullScreenVideoActivity2;
import com.syvino.olous.di.ActivityModule_GalleryActivity;
import com.syvino.olous.di.ActivityModule_GalleryActivityFullScreen;
import com.syvino.olous.di.ActivityModule_HeadlinesActivity;
import com.syvino.olous.di.ActivityModule_HomeActivity;
import com.syvino.olous.di.ActivityModule_InterestsActivity;
import com.syvino.olous.di.ActivityModule_JobApplyActivity;
import com.syvino.olous.di.ActivityModule_JobFiltersActivity;
import com.syvino.olous.di.ActivityModule_JobInfoActivity;
import com.syvino.olous.di.ActivityModule_JobListActivity;
import com.syvino.olous.di.ActivityModule_KeySkillsActivity;
import com.syvino.olous.di.ActivityModule_KnowledgeDetailActivity;
import com.syvino.olous.di.ActivityModule_KnowledgeListActivity;
import com.syvino.olous.di.ActivityModule_LikesActivity;
import com.syvino.olous.di.ActivityModule_ListCustomerRequirementsActivity;
import com.syvino.olous.di.ActivityModule_LoginActivity;
import com.syvino.olous.di.ActivityModule_MenuActivity;
import com.syvino.olous.di.ActivityModule_NewPasswordActivity;
import com.syvino.olous.di.ActivityModule_NewsActivity;
import com.syvino.olous.di.ActivityModule_NewsFragmentContainer;
import com.syvino.olous.di.ActivityModule_NotificationsActivity;
import com.syvino.olous.di.ActivityModule_OlousFeedShareActivity;
import com.syvino.olous.di.ActivityModule_OrganisationsActivity;
import com.syvino.olous.di.ActivityModule_PhotoFilterActivity;
import com.syvino.olous.di.ActivityModule_PlaceSelectionActivity;
import com.syvino.olous.di.ActivityModule_PostCustomerRequirementActivityWeb;
import com.syvino.olous.di.ActivityModule_ProductDetailsActivity;
import com.syvino.olous.di.ActivityModule_ProfessionsActivity;
import com.syvino.olous.di.ActivityModule_RegisterActivity;
import com.syvino.olous.di.ActivityModule_RequirementDetailsActivity;
import com.syvino.olous.di.ActivityModule_RequirementsSubCategoryActivity;
import com.syvino.olous.di.ActivityModule_ResetPasswordActivity;
import com.syvino.olous.di.ActivityModule_SearchActivity;
import com.syvino.olous.di.ActivityModule_SearchStateCityActivity;
import com.syvino.olous.di.ActivityModule_SectorsActivity;
import com.syvino.olous.di.ActivityModule_SetupProfileActivity;
import com.syvino.olous.di.ActivityModule_SoftSkillsActivity;
import com.syvino.olous.di.ActivityModule_SoftwareProficiencyActivity;
import com.syvino.olous.di.ActivityModule_SoftwareSelectionActivity;
import com.syvino.olous.di.ActivityModule_SplashActivity;
import com.syvino.olous.di.ActivityModule_SuggestedUsersActivity;
import com.syvino.olous.di.ActivityModule_UserPostsActivity;
import com.syvino.olous.di.ActivityModule_UserProfileActivity;
import com.syvino.olous.di.ActivityModule_VerifyEmailActivity;
import com.syvino.olous.di.ActivityModule_VerifyRegistrationOTP;
import com.syvino.olous.di.ActivityModule_VideoActivty;
import com.syvino.olous.di.ActivityModule_VideoListActivity;
import com.syvino.olous.di.ActivityModule_ViewCvPdfActivity;
import com.syvino.olous.di.ActivityModule_WebConversation;
import com.syvino.olous.di.ActivityModule_WebLinkBrowseActivity;
import com.syvino.olous.di.ActivityModule_WebMessaging;
import com.syvino.olous.di.ActivityModule_WebSearchUser;
import com.syvino.olous.di.ActivityModule_WeblinkActivity;
import com.syvino.olous.di.ActivityModule_WebviewActivity;
import com.syvino.olous.di.FrgamentModule_ActivitiesFragment;
import com.syvino.olous.di.FrgamentModule_BoardFragment;
import com.syvino.olous.di.FrgamentModule_CameraKitFragment;
import com.syvino.olous.di.FrgamentModule_ChatNotificationFragment;
import com.syvino.olous.di.FrgamentModule_CompanyListFragment;
import com.syvino.olous.di.FrgamentModule_DiscoverFragment;
import com.syvino.olous.di.FrgamentModule_DocumentsFragment;
import com.syvino.olous.di.FrgamentModule_FollowersFragment;
import com.syvino.olous.di.FrgamentModule_FollowingsFragment;
import com.syvino.olous.di.FrgamentModule_GalleryPickerFragment;
import com.syvino.olous.di.FrgamentModule_HomeFragment;
import com.syvino.olous.di.FrgamentModule_KnowledgeFragment;
import com.syvino.olous.di.FrgamentModule_NewsFragment;
import com.syvino.olous.di.FrgamentModule_NotificationFragment;
import com.syvino.olous.di.FrgamentModule_ParentNotificationFragment;
import com.syvino.olous.di.FrgamentModule_ProfileFragment;
import com.syvino.olous.di.FrgamentModule_SuggestionListFragment;
import com.syvino.olous.di.FrgamentModule_UserPostsFragment;
import com.syvino.olous.di.FrgamentModule_VideoCommentsFragment;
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
import com.syvino.olous.ui.Activities.ChatNotificationFragment;
import com.syvino.olous.ui.Activities.ChatNotificationFragment_MembersInjector;
import com.syvino.olous.ui.Activities.CommentPostActivity;
import com.syvino.olous.ui.Activities.CommentPostActivity_MembersInjector;
import com.syvino.olous.ui.Activities.NotificationFragment;
import com.syvino.olous.ui.Activities.NotificationFragment_MembersInjector;
import com.syvino.olous.ui.Activities.NotificationsActivity;
import com.syvino.olous.ui.Activities.ParentNotificationFragment;
import com.syvino.olous.ui.Activities.ParentNotificationFragment_MembersInjector;
import com.syvino.olous.ui.UserList.LikesActivity;
import com.syvino.olous.ui.UserList.LikesActivity_MembersInjector;
import com.syvino.olous.ui.UserList.SuggestionListFragment;
import com.syvino.olous.ui.UserList.SuggestionListFragment_MembersInjector;
import com.syvino.olous.ui.board.AddBoardActivity;
import com.syvino.olous.ui.board.AddBoardActivity_MembersInjector;
import com.syvino.olous.ui.board.BoardFragment;
import com.syvino.olous.ui.board.BoardFragment_MembersInjector;
import com.syvino.olous.ui.board.CreateBoardActivity;
import com.syvino.olous.ui.board.PinsActivity;
import com.syvino.olous.ui.board.PinsActivity_MembersInjector;
import com.syvino.olous.ui.camera.CameraActivity;
import com.syvino.olous.ui.camera.CameraEditActivity;
import com.syvino.olous.ui.camera.EditCameraImageActivity;
import com.syvino.olous.ui.camera.EditCameraImageActivity_MembersInjector;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.createpost.WebLinkBrowseActivity;
import com.syvino.olous.ui.createpost.WeblinkActivity;
import com.syvino.olous.ui.custom.WebviewActivity;
import com.syvino.olous.ui.discover.DiscoverFragment;
import com.syvino.olous.ui.discover.DiscoverFragment_MembersInjector;
import com.syvino.olous.ui.discover.SearchActivity;
import com.syvino.olous.ui.discover.SearchActivity_MembersInjector;
import com.syvino.olous.ui.document.CreateDocumentActivity;
import com.syvino.olous.ui.document.CreateDocumentActivity_MembersInjector;
import com.syvino.olous.ui.document.DocumentFilterActivity;
import com.syvino.olous.ui.document.DocumentFolderActivity;
import com.syvino.olous.ui.document.DocumentSortActivity;
import com.syvino.olous.ui.document.DocumentsFragment;
import com.syvino.olous.ui.document.DocumentsFragment_MembersInjector;
import com.syvino.olous.ui.document.KnowledgeFragment;
import com.syvino.olous.ui.document.KnowledgeFragment_MembersInjector;
import com.syvino.olous.ui.document.KnowledgeListActivity;
import com.syvino.olous.ui.document.KnowledgeListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.AccreditationActivity;
import com.syvino.olous.ui.editprofile.AccreditationListActivity;
import com.syvino.olous.ui.editprofile.AccreditationListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.AchievementsActivity;
import com.syvino.olous.ui.editprofile.CvGuide;
import com.syvino.olous.ui.editprofile.EditCvContactInfo;
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity;
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.EducationListActivity;
import com.syvino.olous.ui.editprofile.EducationListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.ExperienceListActivity;
import com.syvino.olous.ui.editprofile.ExperienceListActivity_MembersInjector;
import com.syvino.olous.ui.editprofile.KeySkillsActivity;
import com.syvino.olous.ui.editprofile.SoftSkillsActivity;
import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity;
import com.syvino.olous.ui.editprofile.viewmodel.EditEducationViewModel;
import com.syvino.olous.ui.editprofile.viewmodel.EditEducationViewModel_Factory;
import com.syvino.olous.ui.editprofile.viewmodel.EditExperienceViewModel;
import com.syvino.olous.ui.editprofile.viewmodel.EditExperienceViewModel_Factory;
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity;
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity_MembersInjector;
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity;
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity_MembersInjector;
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2;
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2_MembersInjector;
import com.syvino.olous.ui.gallery.CameraKitFragment;
import com.syvino.olous.ui.gallery.GalleryActivity;
import com.syvino.olous.ui.gallery.GalleryActivityFullScreen;
import com.syvino.olous.ui.gallery.GalleryPickerFragment;
import com.syvino.olous.ui.gallery.PhotoFilterActivity;
import com.syvino.olous.ui.headlines.HeadlinesActivity;
import com.syvino.olous.ui.headlines.HeadlinesActivity_MembersInjector;
import com.syvino.olous.ui.home.HomeActivity;
import com.syvino.olous.ui.home.HomeActivity_MembersInjector;
import com.syvino.olous.ui.home.HomeFragment;
import com.syvino.olous.ui.home.HomeFragment_MembersInjector;
import com.syvino.olous.ui.home.MenuActivity;
import com.syvino.olous.ui.home.MenuActivity_MembersInjector;
import com.syvino.olous.ui.home.viewModel.HomeFeedViewModel;
import com.syvino.olous.ui.home.viewModel.HomeFeedViewModel_Factory;
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel;
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel_Factory;
import com.syvino.olous.ui.image.CropImageActivity;
import com.syvino.olous.ui.jobs.EmploymentTypesActivity;
import com.syvino.olous.ui.jobs.EmploymentTypesActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobApplyActivity;
import com.syvino.olous.ui.jobs.JobFiltersActivity;
import com.syvino.olous.ui.jobs.JobFiltersActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobInfoActivity;
import com.syvino.olous.ui.jobs.JobInfoActivity_MembersInjector;
import com.syvino.olous.ui.jobs.JobListActivity;
import com.syvino.olous.ui.jobs.ViewCvPdfActivity;
import com.syvino.olous.ui.knowledge.CreateKnowledgeActivity;
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity;
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity_MembersInjector;
import com.syvino.olous.ui.login.ForgotPasswordActivity;
import com.syvino.olous.ui.login.LoginActivity;
import com.syvino.olous.ui.login.LoginActivity_MembersInjector;
import com.syvino.olous.ui.login.NewPasswordActivity;
import com.syvino.olous.ui.login.RegisterActivity;
import com.syvino.olous.ui.login.RegisterActivity_MembersInjector;
import com.syvino.olous.ui.login.ResetPasswordActivity;
import com.syvino.olous.ui.login.ResetPasswordActivity_MembersInjector;
import com.syvino.olous.ui.login.SetupProfileActivity;
import com.syvino.olous.ui.login.SetupProfileActivity_MembersInjector;
import com.syvino.olous.ui.login.VerifyOTPActivity;
import com.syvino.olous.ui.login.VerifyRegistrationOTP;
import com.syvino.olous.ui.messaging.WebConversation;
import com.syvino.olous.ui.messaging.WebMessaging;
import com.syvino.olous.ui.messaging.WebSearchUser;
import com.syvino.olous.ui.news.NewsActivity;
import com.syvino.olous.ui.news.NewsActivity_MembersInjector;
import com.syvino.olous.ui.news.NewsFragment;
import com.syvino.olous.ui.news.NewsFragmentContainer;
import com.syvino.olous.ui.news.NewsFragment_MembersInjector;
import com.syvino.olous.ui.products.ProductDetailsActivity;
import com.syvino.olous.ui.products.ProductDetailsActivity_MembersInjector;
import com.syvino.olous.ui.profile.AddResponsibility;
import com.syvino.olous.ui.profile.AddUserOrgActivity;
import com.syvino.olous.ui.profile.AddUserOrgActivity_MembersInjector;
import com.syvino.olous.ui.profile.BlockedUsersActivity;
import com.syvino.olous.ui.profile.DesignationActivity;
import com.syvino.olous.ui.profile.DocumentTypesActivity;
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity;
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity_MembersInjector;
import com.syvino.olous.ui.profile.InterestsActivity;
import com.syvino.olous.ui.profile.InterestsActivity_MembersInjector;
import com.syvino.olous.ui.profile.OrganisationsActivity;
import com.syvino.olous.ui.profile.PlaceSelectionActivity;
import com.syvino.olous.ui.profile.ProfessionsActivity;
import com.syvino.olous.ui.profile.ProfessionsActivity_MembersInjector;
import com.syvino.olous.ui.profile.SectorsActivity;
import com.syvino.olous.ui.profile.SectorsActivity_MembersInjector;
import com.syvino.olous.ui.profile.SoftwareSelectionActivity;
import com.syvino.olous.ui.profile.UserPostsActivity;
import com.syvino.olous.ui.profile.UserPostsFragment;
import com.syvino.olous.ui.profile.UserPostsFragment_MembersInjector;
import com.syvino.olous.ui.profile.UserProfileActivity;
import com.syvino.olous.ui.profile.UserProfileFragment;
import com.syvino.olous.ui.profile.UserProfileFragment_MembersInjector;
import com.syvino.olous.ui.profile.viewmodel.PlaceSelectionViewModel;
import com.syvino.olous.ui.profile.viewmodel.PlaceSelectionViewModel_Factory;
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel;
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel_Factory;
import com.syvino.olous.ui.splash.SplashActivity;
import com.syvino.olous.ui.splash.SplashActivity_MembersInjector;
import com.syvino.olous.ui.suggestion.FollowersFragment;
import com.syvino.olous.ui.suggestion.FollowersFragment_MembersInjector;
import com.syvino.olous.ui.suggestion.FollowingsFragment;
import com.syvino.olous.ui.suggestion.FollowingsFragment_MembersInjector;
import com.syvino.olous.ui.suggestion.SuggestedActivity;
import com.syvino.olous.ui.suggestion.SuggestedActivity_MembersInjector;
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity;
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity_MembersInjector;
import com.syvino.olous.ui.vendor.AddCompanyActivity;
import com.syvino.olous.ui.vendor.AddCompanySuccessActivity;
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity;
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyInfoActivity;
import com.syvino.olous.ui.vendor.CompanyInfoActivity_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyListActivity;
import com.syvino.olous.ui.vendor.CompanyListActivity_MembersInjector;
import com.syvino.olous.ui.vendor.CompanyListFragment;
import com.syvino.olous.ui.vendor.CompanyListFragment_MembersInjector;
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity;
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity_MembersInjector;
import com.syvino.olous.ui.vendor.RequirementsSubCategoryActivity;
import com.syvino.olous.ui.vendor.SearchStateCityActivity;
import com.syvino.olous.ui.vendor.WebViewLinkActivity;
import com.syvino.olous.ui.video.VideoActivity;
import com.syvino.olous.ui.video.VideoFragment;
import com.syvino.olous.ui.video.VideoGalleryFragment;
import com.syvino.olous.ui.videos.VideoCommentsFragment;
import com.syvino.olous.ui.videos.VideoCommentsFragment_MembersInjector;
import com.syvino.olous.ui.videos.VideoListActivity;
import com.syvino.olous.ui.videos.VideoListFragment;
import com.syvino.olous.ui.videos.VideoListFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component behind AppComponent. It keeps one Provider per screen subcomponent builder, so
 * a builder is only obtained when get() is called on its Provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by the Documents and Knowledge subcomponents, once per inject call. The same
   * assign-before-inject rule applies.
   */
  /**
   * Its value is cast to ViewModelProvider.Factory at each use, so ViewModelFactory has to stay a
   * subtype of it; otherwise every injection below throws ClassCastException.
   */
  /**
   * Read by every activity subcomponent when it injects the view model factory. Each injection
   * calls get() again, so whether activities share one factory depends on how this provider is
   * bound.
   */
  /**
   * Every Impl below calls get() on this during injection, so it must be set before the first
   * inject call.
   */
    /**
     * Shared by every subcomponent below, and each injection calls get() again. Whether activities
     * receive the same ViewModelFactory therefore depends on how this provider was built, not on
     * the subcomponents.
     */
  /**
   * Shared source of the ViewModelProvider.Factory set on every BaseActivity subclass below.
   */
  /**
   * Shared by all activity subcomponents. get() runs once per injection, so whether activities
   * share one factory depends on how this provider is scoped.
   */
  /**
   * Queried once per injected activity. Whether that yields one shared factory or a new one each
   * time is up to the provider, not to the subcomponents.
   */
  /**
   * Read by every inject method here, so it must be assigned before any activity is injected.
   */
  /**
   * Read once per injected activity through BaseActivity_MembersInjector. Whether those activities
   * share one factory depends on this provider's scope.
   */
  /**
   * get() is called once per activity injection, for every activity type below.
   */
  /**
   * Held as a Provider, so the factory is obtained when get() is called rather than when this
   * field is assigned.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each field pairs one ActivityModule_ or FrgamentModule_ class with its nested subcomponent
   * builder. The nested name does not always match the module name, so look up the field type
   * rather than relying on the field name.
   */
  private Provider<ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.Builder> setupProfileActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent.Builder> softSkillsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent.Builder> softwareProficiencyActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.Builder> softwareSelectionActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.Builder> suggestedUsersActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent.Builder> userPostsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent.Builder> userProfileActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent.Builder> verifyOTPActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent.Builder> verifyRegistrationOTPSubcomponentBuilderProvider;
  private Provider<ActivityModule_VideoActivty.VideoActivitySubcomponent.Builder> videoActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_VideoListActivity.VideoListActivitySubcomponent.Builder> videoListActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent.Builder> viewCvPdfActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ContactActivity.SuggestedActivitySubcomponent.Builder> suggestedActivitySubcomponentBuilderProvider;
  private Provider<FrgamentModule_ProfileFragment.UserProfileFragmentSubcomponent.Builder> userProfileFragmentSubcomponentBuilderProvider;
  private Provider<ActivityModule_WebConversation.WebConversationSubcomponent.Builder> webConversationSubcomponentBuilderProvider;
  private Provider<ActivityModule_WebMessaging.WebMessagingSubcomponent.Builder> webMessagingSubcomponentBuilderProvider;
  private Provider<ActivityModule_WebviewActivity.WebviewActivitySubcomponent.Builder> webviewActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_WebSearchUser.WebSearchUserSubcomponent.Builder> webSearchUserSubcomponentBuilderProvider;
  private Provider<ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.Builder> weblinkActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.Builder> webLinkBrowseActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent.Builder> webViewLinkActivitySubcomponentBuilderProvider;
  private Provider<FrgamentModule_UserPostsFragment.UserPostsFragmentSubcomponent.Builder> userPostsFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_SuggestionListFragment.SuggestionListFragmentSubcomponent.Builder> suggestionListFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_VideoListFragment.VideoListFragmentSubcomponent.Builder> videoListFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_VideoFragment.VideoFragmentSubcomponent.Builder> videoFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent.Builder> videoCommentsFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_VideoGalleryFragment.VideoGalleryFragmentSubcomponent.Builder> videoGalleryFragmentSubcomponentBuilderProvider;
  private Provider<ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent.Builder> feedCommentsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent.Builder> fullScreenVideoActivity2SubcomponentBuilderProvider;
  private Provider<ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent.Builder> olousFeedShareActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent.Builder> headlinesActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent.Builder> notificationsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent.Builder> employmentTypesActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent.Builder> jobApplyActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent.Builder> jobFiltersActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_JobListActivity.JobListActivitySubcomponent.Builder> jobListActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent.Builder> jobInfoActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent.Builder> listCustomerRequirementsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent.Builder> requirementDetailsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent.Builder> requirementsSubCategoryActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent.Builder> searchStateCityActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent.Builder> postCustomerRequirementActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent.Builder> keySkillsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent.Builder> editCvContactInfoSubcomponentBuilderProvider;
  private Provider<ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent.Builder> newsFragmentContainerSubcomponentBuilderProvider;
  private Provider<ActivityModule_BoardsActivity.PinsActivitySubcomponent.Builder> pinsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent.Builder> placeSelectionActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent.Builder> editPersonalDetailsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent.Builder> knowledgeListActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SectorsActivity.SectorsActivitySubcomponent.Builder> sectorsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent.Builder> professionsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_InterestsActivity.InterestsActivitySubcomponent.Builder> interestsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_MenuActivity.MenuActivitySubcomponent.Builder> menuActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder> resetPasswordActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent.Builder> editProfileMasterActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.Builder> productDetailsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.Builder> organisationsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent.Builder> newPasswordActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent.Builder> photoFilterActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent.Builder> galleryActivityFullScreenSubcomponentBuilderProvider;
  private Provider<ActivityModule_GalleryActivity.GalleryActivitySubcomponent.Builder> galleryActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent.Builder> experienceListActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_EducationListActivity.EducationListActivitySubcomponent.Builder> educationListActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_SearchActivity.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_LikesActivity.LikesActivitySubcomponent.Builder> likesActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_NewsActivity.NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.Builder> knowledgeDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_RegisterActivity.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
  private Provider<ActivityModule_HomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
  private Provider<FrgamentModule_HomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder> notificationFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent.Builder> parentNotificationFragmentSubcomponentBuilderProvider;
  private Provider<FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent.Builder> followersFragmentSubcomponentBuilderProvider;
  /**
   * Private, so only code inside this class, including the Builder that builder() returns, can
   * create an instance.
   */
  private DaggerAppComponent(
      NetworkModule networkModuleParam, Application applicationParam) {
    // The fields are not final and are assigned here, during construction, by these two calls.
    initialize(networkModuleParam, applicationParam);
    // Runs after initialize with the same module and application. Keep this order so anything the
    // first call assigns exists before the second call runs.
    initialize2(networkModuleParam, applicationParam);
  }


  /**
   * Returns a new Builder on every call; nothing is shared between builders at this point.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

/**
 * Holds one provider per injectable activity or fragment and joins them into a single
 * class-to-provider map. Each Builder provider field is the value stored under one screen class in
 * getMapOfClassOfAndProviderOfFactoryOf, so adding a screen means adding both a field and a
 * matching put.
 */
	/**
	 * The Provider type names the exact Builder for each screen. The map below is typed
	 * Provider<AndroidInjector.Factory<?>>, and Java generics are invariant, so each field can go
	 * in only through the raw (Provider) cast there.
	 */
	private Provider<ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.Builder>
			accreditationActivitySubcomponentBuilderProvider;

	/**
	 * Keyed under AccreditationListActivity.class, separate from the AccreditationActivity entry
	 * above. Class keys compare by identity, so similar names never share an entry.
	 */
	private Provider<
					ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.Builder>
			accreditationListActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.Builder>
			achievementsActivitySubcomponentBuilderProvider;

	/**
	 * Fragment builders sit in the same map as activity builders. Only the key class tells them
	 * apart, so a fragment and an activity must never be keyed under the same class.
	 */
	private Provider<FrgamentModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.Builder>
			activitiesFragmentSubcomponentBuilderProvider;

	/**
	 * Stored under AddBoardActivity.class. This is distinct from the CreateBoardActivity entry,
	 * even though that one comes from a module named AddNewBoardActivity.
	 */
	private Provider<ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder>
			addBoardActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.Builder>
			addCompanyActivitySubcomponentBuilderProvider;

	private Provider<
					ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.Builder>
			addCompanySuccessActivitySubcomponentBuilderProvider;

	/**
	 * This screen class has no Activity suffix. The map key is AddResponsibility.class exactly as
	 * named here.
	 */
	private Provider<ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder>
			addResponsibilitySubcomponentBuilderProvider;

	private Provider<ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.Builder>
			addUserOrgActivitySubcomponentBuilderProvider;

  /**
   * BaseActivity has its own entry like any other screen. A lookup matches only the exact runtime
   * class, so this entry does not serve types that extend BaseActivity.
   */
	/**
	 * BaseActivity has an entry of its own. Map lookups by a subclass's Class object do not fall
	 * back to this entry, because each Class is a separate key.
	 */
	private Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder>
			baseActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.Builder>
			blockedUsersActivitySubcomponentBuilderProvider;

	private Provider<FrgamentModule_BoardFragment.BoardFragmentSubcomponent.Builder>
			boardFragmentSubcomponentBuilderProvider;

	private Provider<ActivityModule_CameraActivity.CameraActivitySubcomponent.Builder>
			cameraActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.Builder>
			cameraEditActivitySubcomponentBuilderProvider;

	private Provider<FrgamentModule_CameraKitFragment.CameraKitFragmentSubcomponent.Builder>
			cameraKitFragmentSubcomponentBuilderProvider;

  /**
   * The fragment providers are kept apart from the activity ones. The injector built below is
   * typed to Activity and cannot accept a fragment instance.
   */
	/**
	 * The generic type is wrapped across lines only for width. It is still the Builder nested in
	 * ChatNotificationFragmentSubcomponent.
	 */
	private Provider<
					FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent
					.Builder>
			chatNotificationFragmentSubcomponentBuilderProvider;

	private Provider<ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.Builder>
			commentPostActivitySubcomponentBuilderProvider;

	private Provider<
					ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent
					.Builder>
			companyDetailedInfoActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.Builder>
			companyInfoActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.Builder>
			companyListActivitySubcomponentBuilderProvider;

	private Provider<FrgamentModule_CompanyListFragment.CompanyListFragmentSubcomponent.Builder>
			companyListFragmentSubcomponentBuilderProvider;

  /**
   * The module is AddNewBoardActivity but the subcomponent is CreateBoardActivitySubcomponent.
   * This is a different entry from AddBoardActivity's provider further down; do not merge the two.
   */
	/**
	 * The module is named for AddNewBoardActivity, but the nested subcomponent and the map key are
	 * CreateBoardActivity. Search by CreateBoardActivity when tracing this entry.
	 */
	private Provider<ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder>
			createBoardActivitySubcomponentBuilderProvider;

	private Provider<
					ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder>
			createDocumentActivitySubcomponentBuilderProvider;

	private Provider<
					ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder>
			createKnowledgeActivitySubcomponentBuilderProvider;

  /**
   * Each provider field is named after the subcomponent type it yields, not after the module that
   * declares it. Search by subcomponent name when the two differ. The fields are null until
   * initialize() assigns them.
   */
	private Provider<ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.Builder>
			createPostActivitySubcomponentBuilderProvider;

	private Provider<ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder>
			cropImageActivitySubcomponentBuilderProvider;

	/**
	 * The screen class is CvGuide with no Activity suffix, and the map key is CvGuide.class.
	 */
	private Provider<ActivityModule_CvGuide.CvGuideSubcomponent.Builder>
			cvGuideSubcomponentBuilderProvider;

	private Provider<ActivityModule_DesignationActivity.DesignationActivitySubcomponent.Builder>
			designationActivitySubcomponentBuilderProvider;

	/**
	 * This fragment builder is paired with DiscoverFragment.class. A provider paired with the
	 * wrong class would still compile because of the raw cast, so check the pairing by eye.
	 */
	private Provider<FrgamentModule_DiscoverFragment.DiscoverFragmentSubcomponent.Builder>
			discoverFragmentSubcomponentBuilderProvider;

	/**
	 * Paired with DocumentFilterActivity.class, separate from the DocumentSortActivity and
	 * DocumentFolderActivity entries.
	 */
	private Provider<
					ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder>
			documentFilterActivitySubcomponentBuilderProvider;

	// Links each activity and fragment class to the provider of its injector factory.
	private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
	getMapOfClassOfAndProviderOfFactoryOf() {
		// The argument 115 is the expected entry count, used to size the map up front. It matches
		// the 115 put calls below, 93 activity-side entries followed by 22 fragment-side ones, so
		// keep it in step when entries are added or removed. It is a sizing figure, not a limit.
		return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(
				115)
				.put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
				.put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
				.put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
				.put(
						RegisterActivity.class,
						(Provider) registerActivitySubcomponentBuilderProvider)
				.put(
						VerifyOTPActivity.class,
						(Provider) verifyOTPActivitySubcomponentBuilderProvider)
				.put(
						CreatePostActivity.class,
						(Provider) createPostActivitySubcomponentBuilderProvider)
				.put(
						FeedCommentsActivity.class,
						(Provider) feedCommentsActivitySubcomponentBuilderProvider)
				.put(
						FullScreenVideoActivity2.class,
						(Provider) fullScreenVideoActivity2SubcomponentBuilderProvider)
				.put(
						SoftwareSelectionActivity.class,
						(Provider) softwareSelectionActivitySubcomponentBuilderProvider)
				.put(
						WebLinkBrowseActivity.class,
						(Provider) webLinkBrowseActivitySubcomponentBuilderProvider)
				.put(
						ForgotPasswordActivity.class,
						(Provider) forgotPasswordActivitySubcomponentBuilderProvider)
				.put(
						ResetPasswordActivity.class,
						(Provider) resetPasswordActivitySubcomponentBuilderProvider)
				.put(
						SetupProfileActivity.class,
						(Provider) setupProfileActivitySubcomponentBuilderProvider)
				.put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider)
				.put(
						KnowledgeDetailActivity.class,
						(Provider) knowledgeDetailActivitySubcomponentBuilderProvider)
				.put(
						CreateKnowledgeActivity.class,
						(Provider) createKnowledgeActivitySubcomponentBuilderProvider)
				.put(MenuActivity.class, (Provider) menuActivitySubcomponentBuilderProvider)
				.put(
						InterestsActivity.class,
						(Provider) interestsActivitySubcomponentBuilderProvider)
				.put(
						ProfessionsActivity.class,
						(Provider) professionsActivitySubcomponentBuilderProvider)
				.put(
						UserPostsActivity.class,
						(Provider) userPostsActivitySubcomponentBuilderProvider)
				.put(SectorsActivity.class, (Provider) sectorsActivitySubcomponentBuilderProvider)
				.put(
						KnowledgeListActivity.class,
						(Provider) knowledgeListActivitySubcomponentBuilderProvider)
				.put(
						EditPersonalDetailsActivity.class,
						(Provider) editPersonalDetailsActivitySubcomponentBuilderProvider)
				.put(
						PlaceSelectionActivity.class,
						(Provider) placeSelectionActivitySubcomponentBuilderProvider)
				.put(
						AddUserOrgActivity.class,
						(Provider) addUserOrgActivitySubcomponentBuilderProvider)
				.put(
						AddResponsibility.class,
						(Provider) addResponsibilitySubcomponentBuilderProvider)
				.put(WebviewActivity.class, (Provider) webviewActivitySubcomponentBuilderProvider)
				.put(WeblinkActivity.class, (Provider) weblinkActivitySubcomponentBuilderProvider)
				.put(
						CropImageActivity.class,
						(Provider) cropImageActivitySubcomponentBuilderProvider)
				.put(
						OrganisationsActivity.class,
						(Provider) organisationsActivitySubcomponentBuilderProvider)
				.put(LikesActivity.class, (Provider) likesActivitySubcomponentBuilderProvider)
				.put(NewsActivity.class, (Provider) newsActivitySubcomponentBuilderProvider)
				.put(
						SuggestedUsersActivity.class,
						(Provider) suggestedUsersActivitySubcomponentBuilderProvider)
				.put(
						CreateDocumentActivity.class,
						(Provider) createDocumentActivitySubcomponentBuilderProvider)
				.put(
						DocumentFolderActivity.class,
						(Provider) documentFolderActivitySubcomponentBuilderProvider)
				.put(
						DocumentTypesActivity.class,
						(Provider) documentTypesActivitySubcomponentBuilderProvider)
				.put(
						SuggestedActivity.class,
						(Provider) suggestedActivitySubcomponentBuilderProvider)
				.put(
						DocumentFilterActivity.class,
						(Provider) documentFilterActivitySubcomponentBuilderProvider)
				.put(
						AddBoardActivity.class,
						(Provider) addBoardActivitySubcomponentBuilderProvider)
				.put(
						CreateBoardActivity.class,
						(Provider) createBoardActivitySubcomponentBuilderProvider)
				.put(PinsActivity.class, (Provider) pinsActivitySubcomponentBuilderProvider)
				.put(
						DocumentSortActivity.class,
						(Provider) documentSortActivitySubcomponentBuilderProvider)
				.put(GalleryActivity.class, (Provider) galleryActivitySubcomponentBuilderProvider)
				.put(
						GalleryActivityFullScreen.class,
						(Provider) galleryActivityFullScreenSubcomponentBuilderProvider)
				.put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider)
				.put(
						PhotoFilterActivity.class,
						(Provider) photoFilterActivitySubcomponentBuilderProvider)
				.put(
						NewPasswordActivity.class,
						(Provider) newPasswordActivitySubcomponentBuilderProvider)
				.put(
						OlousFeedShareActivity.class,
						(Provider) olousFeedShareActivitySubcomponentBuilderProvider)
				.put(
						CompanyInfoActivity.class,
						(Provider) companyInfoActivitySubcomponentBuilderProvider)
				.put(
						CompanyListActivity.class,
						(Provider) companyListActivitySubcomponentBuilderProvider)
				.put(
						CompanyDetailedInfoActivity.class,
						(Provider) companyDetailedInfoActivitySubcomponentBuilderProvider)
				.put(
						ProductDetailsActivity.class,
						(Provider) productDetailsActivitySubcomponentBuilderProvider)
				.put(
						EditProfileMasterActivity.class,
						(Provider) editProfileMasterActivitySubcomponentBuilderProvider)
				.put(
						ExperienceListActivity.class,
						(Provider) experienceListActivitySubcomponentBuilderProvider)
				.put(
						EducationListActivity.class,
						(Provider) educationListActivitySubcomponentBuilderProvider)
				.put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
				.put(
						AchievementsActivity.class,
						(Provider) achievementsActivitySubcomponentBuilderProvider)
				.put(
						SoftSkillsActivity.class,
						(Provider) softSkillsActivitySubcomponentBuilderProvider)
				.put(
						UserProfileActivity.class,
						(Provider) userProfileActivitySubcomponentBuilderProvider)
				.put(
						NewsFragmentContainer.class,
						(Provider) newsFragmentContainerSubcomponentBuilderProvider)
				.put(
						SoftwareProficiencyActivity.class,
						(Provider) softwareProficiencyActivitySubcomponentBuilderProvider)
				.put(
						AccreditationActivity.class,
						(Provider) accreditationActivitySubcomponentBuilderProvider)
				.put(
						EditCvContactInfo.class,
						(Provider) editCvContactInfoSubcomponentBuilderProvider)
				.put(
						KeySkillsActivity.class,
						(Provider) keySkillsActivitySubcomponentBuilderProvider)
				.put(
						PostCustomerRequirementActivity.class,
						(Provider) postCustomerRequirementActivitySubcomponentBuilderProvider)
				.put(
						SearchStateCityActivity.class,
						(Provider) searchStateCityActivitySubcomponentBuilderProvider)
				.put(
						AccreditationListActivity.class,
						(Provider) accreditationListActivitySubcomponentBuilderProvider)
				.put(
						RequirementsSubCategoryActivity.class,
						(Provider) requirementsSubCategoryActivitySubcomponentBuilderProvider)
				.put(
						RequirementDetailsActivity.class,
						(Provider) requirementDetailsActivitySubcomponentBuilderProvider)
				.put(
						ListCustomerRequirementsActivity.class,
						(Provider) listCustomerRequirementsActivitySubcomponentBuilderProvider)
				.put(
						AddCompanyActivity.class,
						(Provider) addCompanyActivitySubcomponentBuilderProvider)
				.put(
						AddCompanySuccessActivity.class,
						(Provider) addCompanySuccessActivitySubcomponentBuilderProvider)
				.put(
						CommentPostActivity.class,
						(Provider) commentPostActivitySubcomponentBuilderProvider)
				.put(JobInfoActivity.class, (Provider) jobInfoActivitySubcomponentBuilderProvider)
				.put(JobListActivity.class, (Provider) jobListActivitySubcomponentBuilderProvider)
				.put(
						JobFiltersActivity.class,
						(Provider) jobFiltersActivitySubcomponentBuilderProvider)
				.put(CameraActivity.class, (Provider) cameraActivitySubcomponentBuilderProvider)
				.put(
						EditCameraImageActivity.class,
						(Provider) editCameraImageActivitySubcomponentBuilderProvider)
				.put(
						CameraEditActivity.class,
						(Provider) cameraEditActivitySubcomponentBuilderProvider)
				.put(
						JobApplyActivity.class,
						(Provider) jobApplyActivitySubcomponentBuilderProvider)
				.put(
						ViewCvPdfActivity.class,
						(Provider) viewCvPdfActivitySubcomponentBuilderProvider)
				.put(
						VideoListActivity.class,
						(Provider) videoListActivitySubcomponentBuilderProvider)
				.put(
						EmploymentTypesActivity.class,
						(Provider) employmentTypesActivitySubcomponentBuilderProvider)
				.put(
						VerifyRegistrationOTP.class,
						(Provider) verifyRegistrationOTPSubcomponentBuilderProvider)
				.put(
						NotificationsActivity.class,
						(Provider) notificationsActivitySubcomponentBuilderProvider)
				.put(CvGuide.class, (Provider) cvGuideSubcomponentBuilderProvider)
				.put(
						HeadlinesActivity.class,
						(Provider) headlinesActivitySubcomponentBuilderProvider)
				.put(
						WebMessaging.class,
						(Provider) webMessagingSubcomponentBuilderProvider)
				.put(
						WebConversation.class,
						(Provider) webConversationSubcomponentBuilderProvider)
				.put(WebSearchUser.class, (Provider) webSearchUserSubcomponentBuilderProvider)
				.put(
						WebViewLinkActivity.class,
						(Provider) webViewLinkActivitySubcomponentBuilderProvider)
				.put(
						DesignationActivity.class,
						(Provider) designationActivitySubcomponentBuilderProvider)
				.put(
						BlockedUsersActivity.class,
						(Provider) blockedUsersActivitySubcomponentBuilderProvider)
				.put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
				.put(
						NotificationFragment.class,
						(Provider) notificationFragmentSubcomponentBuilderProvider)
				.put(
						ParentNotificationFragment.class,
						(Provider) parentNotificationFragmentSubcomponentBuilderProvider)
				.put(
						ChatNotificationFragment.class,
						(Provider) chatNotificationFragmentSubcomponentBuilderProvider)
				.put(
						VideoCommentsFragment.class,
						(Provider) videoCommentsFragmentSubcomponentBuilderProvider)
				.put(
						DocumentsFragment.class,
						(Provider) documentsFragmentSubcomponentBuilderProvider)
				.put(FollowersFragment.class, (Provider) followersFragmentSubcomponentBuilderProvider)
				.put(
						FollowingsFragment.class,
						(Provider) followingsFragmentSubcomponentBuilderProvider)
				.put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
				.put(BoardFragment.class, (Provider) boardFragmentSubcomponentBuilderProvider)
				.put(
						GalleryPickerFragment.class,
						(Provider) galleryPickerFragmentSubcomponentBuilderProvider)
				.put(
						VideoGalleryFragment.class,
						(Provider) videoGalleryFragmentSubcomponentBuilderProvider)
				.put(VideoFragment.class, (Provider) videoFragmentSubcomponentBuilderProvider)
				.put(
						CameraKitFragment.class,
						(Provider) cameraKitFragmentSubcomponentBuilderProvider)
				.put(
						KnowledgeFragment.class,
						(Provider) knowledgeFragmentSubcomponentBuilderProvider)
				.put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
				.put(
						UserProfileFragment.class,
						(Provider) userProfileFragmentSubcomponentBuilderProvider)
				.put(
						CompanyListFragment.class,
						(Provider) companyListFragmentSubcomponentBuilderProvider)
				.put(
						ActivitiesFragment.class,
						(Provider) activitiesFragmentSubcomponentBuilderProvider)
				.put(VideoListFragment.class, (Provider) videoListFragmentSubcomponentBuilderProvider)
				.put(
						SuggestionListFragment.class,
						(Provider) suggestionListFragmentSubcomponentBuilderProvider)
				.put(
						UserPostsFragment.class,
						(Provider) userPostsFragmentSubcomponentBuilderProvider)
				.build();
	}

/**
 * Holds one Provider per screen's subcomponent builder and builds the Activity injector from them.
 * Every provider returns a new builder on each get(), so no builder is handed out twice and two
 * instances of the same screen never share one.
 */

  private Provider<ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder> documentSortActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.Builder> editCameraImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder> documentTypesActivitySubcomponentBuilderProvider;

  /**
   * The subcomponent declared in DocumentListActivity is DocumentFolderActivitySubcomponent, so
   * the field carries the folder name.
   */
  private Provider<ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder> documentFolderActivitySubcomponentBuilderProvider;

  private Provider<FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent.Builder> documentsFragmentSubcomponentBuilderProvider;

  /**
   * Builds a new injector on every call rather than caching one. Callers that hold on to the
   * result keep that instance; later calls return fresh ones over the same provider map.
   * DispatchingAndroidInjector looks up the exact runtime class of the instance it is given. When
   * no factory is bound for that class, inject() throws IllegalArgumentException instead of
   * skipping injection, so every injected activity class needs its own entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second map is empty, so only entries in the first, class-keyed map can match. Any screen
    // that needs injection has to appear there.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Installs one provider per screen and creates no builders. No get() is called here and no
   * assignment reads another field, so the order of the assignments does not matter. Anything that
   * reads these fields must run after this method, or it sees null.
   */
  private void initialize(final NetworkModule networkModuleParam, final Application applicationParam) {
  // Every provider below follows this shape: a stateless anonymous Provider whose get() returns a
  // new builder. As an anonymous inner class it keeps a reference to this component, so the
  // component stays reachable while any provider is held.
  this.createPostActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.Builder get() {
        // A new builder per call. The provider keeps nothing between calls, so concurrent callers
        // each receive their own builder.
        return new CreatePostActivitySubcomponentBuilder();
        }
      };
  this.feedCommentsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_FeedCommentsActivity.FeedCommentsActivitySubcomponent.Builder get() {
        return new FeedCommentsActivitySubcomponentBuilder();
        }
      };
  this.fullScreenVideoActivity2SubcomponentBuilderProvider = new Provider<ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent.Builder>() {
      @Override
      public ActivityModule_FullScreenVideoActivity2.FullScreenVideoActivity2Subcomponent.Builder get() {
        return new FullScreenVideoActivity2SubcomponentBuilder();
        }
      };
  this.createDocumentActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder get() {
        return new CreateDocumentActivitySubcomponentBuilder();
        }
      };
  this.createKnowledgeActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder get() {
        return new CreateKnowledgeActivitySubcomponentBuilder();
        }
      };
  // Same mismatch as the field: the AddNewBoardActivity module yields
  // CreateBoardActivitySubcomponent.Builder.
  this.createBoardActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder get() {
        return new CreateBoardActivitySubcomponentBuilder();
        }
      };
  this.documentSortActivitySubcomponentBuilderProvider = new Provider<ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder get() {
        return new DocumentSortActivitySubcomponentBuilder();
        }
      };
  this.olousFeedShareActivitySubcomponentBuilderProvider = new Provider<ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_OlousFeedShareActivity.OlousFeedShareActivitySubcomponent.Builder get() {
        return new OlousFeedShareActivitySubcomponentBuilder();
        }
      };
  // The module is ContactActivity but the subcomponent is SuggestedActivitySubcomponent. Do not
  // confuse it with SuggestedUsersActivity's provider, which is a separate entry.
  this.suggestedActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContactActivity.SuggestedActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContactActivity.SuggestedActivitySubcomponent.Builder get() {
        return new SuggestedActivitySubcomponentBuilder();
        }
      };
  this.webSearchUserSubcomponentBuilderProvider = new Provider<ActivityModule_WebSearchUser.WebSearchUserSubcomponent.Builder>() {
      @Override
      public ActivityModule_WebSearchUser.WebSearchUserSubcomponent.Builder get() {
        return new WebSearchUserSubcomponentBuilder();
        }
      };
  this.webConversationSubcomponentBuilderProvider = new Provider<ActivityModule_WebConversation.WebConversationSubcomponent.Builder>() {
      @Override
      public ActivityModule_WebConversation.WebConversationSubcomponent.Builder get() {
        return new WebConversationSubcomponentBuilder();
        }
      };
  // The VerifyEmailActivity module declares VerifyOTPActivitySubcomponent. It is separate from
  // VerifyRegistrationOTP's provider below, and the two must not be merged.
  this.verifyOTPActivitySubcomponentBuilderProvider = new Provider<ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_VerifyEmailActivity.VerifyOTPActivitySubcomponent.Builder get() {
        return new VerifyOTPActivitySubcomponentBuilder();
        }
      };
  this.webMessagingSubcomponentBuilderProvider = new Provider<ActivityModule_WebMessaging.WebMessagingSubcomponent.Builder>() {
      @Override
      public ActivityModule_WebMessaging.WebMessagingSubcomponent.Builder get() {
        return new WebMessagingSubcomponentBuilder();
        }
      };
  this.headlinesActivitySubcomponentBuilderProvider = new Provider<ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_HeadlinesActivity.HeadlinesActivitySubcomponent.Builder get() {
        return new HeadlinesActivitySubcomponentBuilder();
        }
      };
  this.cvGuideSubcomponentBuilderProvider = new Provider<ActivityModule_CvGuide.CvGuideSubcomponent.Builder>() {
      @Override
      public ActivityModule_CvGuide.CvGuideSubcomponent.Builder get() {
        return new CvGuideSubcomponentBuilder();
        }
      };
  this.notificationsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_NotificationsActivity.NotificationsActivitySubcomponent.Builder get() {
        return new NotificationsActivitySubcomponentBuilder();
        }
      };
  // The module type is spelled VideoActivty while the subcomponent and field use VideoActivity.
  // Type the module name exactly as declared when changing this line.
  this.videoActivitySubcomponentBuilderProvider = new Provider<ActivityModule_VideoActivty.VideoActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_VideoActivty.VideoActivitySubcomponent.Builder get() {
        return new VideoActivitySubcomponentBuilder();
        }
      };
  // A separate entry from the VerifyEmailActivity one above, although both subcomponent names
  // mention OTP.
  this.verifyRegistrationOTPSubcomponentBuilderProvider = new Provider<ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent.Builder>() {
      @Override
      public ActivityModule_VerifyRegistrationOTP.VerifyRegistrationOTPSubcomponent.Builder get() {
        return new VerifyRegistrationOTPSubcomponentBuilder();
        }
      };
  this.employmentTypesActivitySubcomponentBuilderProvider = new Provider<ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_EmploymentTypesActivity.EmploymentTypesActivitySubcomponent.Builder get() {
        return new EmploymentTypesActivitySubcomponentBuilder();
        }
      };
  this.videoListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_VideoListActivity.VideoListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_VideoListActivity.VideoListActivitySubcomponent.Builder get() {
        return new VideoListActivitySubcomponentBuilder();
        }
      };
  this.viewCvPdfActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ViewCvPdfActivity.ViewCvPdfActivitySubcomponent.Builder get() {
        return new ViewCvPdfActivitySubcomponentBuilder();
        }
      };
  this.jobApplyActivitySubcomponentBuilderProvider = new Provider<ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_JobApplyActivity.JobApplyActivitySubcomponent.Builder get() {
        return new JobApplyActivitySubcomponentBuilder();
        }
      };
  this.cameraEditActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.Builder get() {
        return new CameraEditActivitySubcomponentBuilder();
        }
      };
  this.editCameraImageActivitySubcomponentBuilderProvider = new Provider<ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.Builder get() {
        return new EditCameraImageActivitySubcomponentBuilder();
        }
      };
  this.cameraActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CameraActivity.CameraActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CameraActivity.CameraActivitySubcomponent.Builder get() {
        return new CameraActivitySubcomponentBuilder();
        }
      };
  this.jobFiltersActivitySubcomponentBuilderProvider = new Provider<ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_JobFiltersActivity.JobFiltersActivitySubcomponent.Builder get() {
        return new JobFiltersActivitySubcomponentBuilder();
        }
      };
  this.jobListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_JobListActivity.JobListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_JobListActivity.JobListActivitySubcomponent.Builder get() {
        return new JobListActivitySubcomponentBuilder();
        }
      };
  this.jobInfoActivitySubcomponentBuilderProvider = new Provider<ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_JobInfoActivity.JobInfoActivitySubcomponent.Builder get() {
        return new JobInfoActivitySubcomponentBuilder();
        }
      };
  this.commentPostActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.Builder get() {
        return new CommentPostActivitySubcomponentBuilder();
        }
      };
  this.addCompanySuccessActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.Builder get() {
        return new AddCompanySuccessActivitySubcomponentBuilder();
        }
      };
  this.addCompanyActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.Builder get() {
        return new AddCompanyActivitySubcomponentBuilder();
        }
      };
  this.listCustomerRequirementsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ListCustomerRequirementsActivity.ListCustomerRequirementsActivitySubcomponent.Builder get() {
        return new ListCustomerRequirementsActivitySubcomponentBuilder();
        }
      };
  this.requirementDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_RequirementDetailsActivity.RequirementDetailsActivitySubcomponent.Builder get() {
        return new RequirementDetailsActivitySubcomponentBuilder();
        }
      };
  this.requirementsSubCategoryActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_RequirementsSubCategoryActivity.RequirementsSubCategoryActivitySubcomponent.Builder get() {
        return new RequirementsSubCategoryActivitySubcomponentBuilder();
        }
      };
  this.accreditationListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.Builder get() {
        return new AccreditationListActivitySubcomponentBuilder();
        }
      };
  this.searchStateCityActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SearchStateCityActivity.SearchStateCityActivitySubcomponent.Builder get() {
        return new SearchStateCityActivitySubcomponentBuilder();
        }
      };
  // The CustomerRequirementActivity module yields PostCustomerRequirementActivitySubcomponent.
  // PostCustomerRequirementActivityWeb, further down, yields WebViewLinkActivitySubcomponent
  // instead. The names cross over, so check both before editing either.
  this.postCustomerRequirementActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CustomerRequirementActivity.PostCustomerRequirementActivitySubcomponent.Builder get() {
        return new PostCustomerRequirementActivitySubcomponentBuilder();
        }
      };
  this.keySkillsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_KeySkillsActivity.KeySkillsActivitySubcomponent.Builder get() {
        return new KeySkillsActivitySubcomponentBuilder();
        }
      };
  this.editCvContactInfoSubcomponentBuilderProvider = new Provider<ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent.Builder>() {
      @Override
      public ActivityModule_EditCvContactInfo.EditCvContactInfoSubcomponent.Builder get() {
        return new EditCvContactInfoSubcomponentBuilder();
        }
      };
  this.accreditationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.Builder get() {
        return new AccreditationActivitySubcomponentBuilder();
        }
      };
  this.softwareProficiencyActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SoftwareProficiencyActivity.SoftwareProficiencyActivitySubcomponent.Builder get() {
        return new SoftwareProficiencyActivitySubcomponentBuilder();
        }
      };
  // NewsFragmentContainer is declared among the ActivityModule types, not under FrgamentModule.
  // Its provider therefore sits with the activity providers.
  this.newsFragmentContainerSubcomponentBuilderProvider = new Provider<ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent.Builder>() {
      @Override
      public ActivityModule_NewsFragmentContainer.NewsFragmentContainerSubcomponent.Builder get() {
        return new NewsFragmentContainerSubcomponentBuilder();
        }
      };
  this.cropImageActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder get() {
        return new CropImageActivitySubcomponentBuilder();
        }
      };
  this.documentTypesActivitySubcomponentBuilderProvider = new Provider<ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder get() {
        return new DocumentTypesActivitySubcomponentBuilder();
        }
      };
  this.documentFilterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder get() {
        return new DocumentFilterActivitySubcomponentBuilder();
        }
      };
  this.weblinkActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.Builder get() {
        return new WeblinkActivitySubcomponentBuilder();
        }
      };
  this.webviewActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WebviewActivity.WebviewActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_WebviewActivity.WebviewActivitySubcomponent.Builder get() {
        return new WebviewActivitySubcomponentBuilder();
        }
      };
  this.addResponsibilitySubcomponentBuilderProvider = new Provider<ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder get() {
        return new AddResponsibilitySubcomponentBuilder();
        }
      };
  this.addUserOrgActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.Builder get() {
        return new AddUserOrgActivitySubcomponentBuilder();
        }
      };
  // The BoardsActivity module declares PinsActivitySubcomponent, so the field is named for pins
  // rather than boards.
  this.pinsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BoardsActivity.PinsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_BoardsActivity.PinsActivitySubcomponent.Builder get() {
        return new PinsActivitySubcomponentBuilder();
        }
      };
  // Distinct from the AddNewBoardActivity entry above. That one yields
  // CreateBoardActivitySubcomponent; this one yields AddBoardActivitySubcomponent.
  this.addBoardActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder get() {
        return new AddBoardActivitySubcomponentBuilder();
        }
      };
  this.companyInfoActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.Builder get() {
        return new CompanyInfoActivitySubcomponentBuilder();
        }
      };
  this.placeSelectionActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_PlaceSelectionActivity.PlaceSelectionActivitySubcomponent.Builder get() {
        return new PlaceSelectionActivitySubcomponentBuilder();
        }
      };
  // The EditProfileActivity module yields EditPersonalDetailsActivitySubcomponent.
  // EditProfileMasterActivity, below, has its own separate provider.
  this.editPersonalDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_EditProfileActivity.EditPersonalDetailsActivitySubcomponent.Builder get() {
        return new EditPersonalDetailsActivitySubcomponentBuilder();
        }
      };
  this.knowledgeListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_KnowledgeListActivity.KnowledgeListActivitySubcomponent.Builder get() {
        return new KnowledgeListActivitySubcomponentBuilder();
        }
      };
  this.sectorsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SectorsActivity.SectorsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SectorsActivity.SectorsActivitySubcomponent.Builder get() {
        return new SectorsActivitySubcomponentBuilder();
        }
      };
  this.userPostsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_UserPostsActivity.UserPostsActivitySubcomponent.Builder get() {
        return new UserPostsActivitySubcomponentBuilder();
        }
      };
  this.professionsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ProfessionsActivity.ProfessionsActivitySubcomponent.Builder get() {
        return new ProfessionsActivitySubcomponentBuilder();
        }
      };
  this.interestsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_InterestsActivity.InterestsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_InterestsActivity.InterestsActivitySubcomponent.Builder get() {
        return new InterestsActivitySubcomponentBuilder();
        }
      };
  this.menuActivitySubcomponentBuilderProvider = new Provider<ActivityModule_MenuActivity.MenuActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_MenuActivity.MenuActivitySubcomponent.Builder get() {
        return new MenuActivitySubcomponentBuilder();
        }
      };
  this.resetPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder get() {
        return new ResetPasswordActivitySubcomponentBuilder();
        }
      };
  this.forgotPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder get() {
        return new ForgotPasswordActivitySubcomponentBuilder();
        }
      };
  // Separate from the EditProfileActivity entry above; the two modules declare different
  // subcomponents.
  this.editProfileMasterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_EditProfileMasterActivity.EditProfileMasterActivitySubcomponent.Builder get() {
        return new EditProfileMasterActivitySubcomponentBuilder();
        }
      };
  this.productDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ProductDetailsActivity.ProductDetailsActivitySubcomponent.Builder get() {
        return new ProductDetailsActivitySubcomponentBuilder();
        }
      };
  this.companyDetailedInfoActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent.Builder get() {
        return new CompanyDetailedInfoActivitySubcomponentBuilder();
        }
      };
  this.companyListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.Builder get() {
        return new CompanyListActivitySubcomponentBuilder();
        }
      };
  this.organisationsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.Builder get() {
        return new OrganisationsActivitySubcomponentBuilder();
        }
      };
  this.newPasswordActivitySubcomponentBuilderProvider = new Provider<ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_NewPasswordActivity.NewPasswordActivitySubcomponent.Builder get() {
        return new NewPasswordActivitySubcomponentBuilder();
        }
      };
  this.photoFilterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_PhotoFilterActivity.PhotoFilterActivitySubcomponent.Builder get() {
        return new PhotoFilterActivitySubcomponentBuilder();
        }
      };
  // GalleryActivityFullScreen and GalleryActivity each get their own provider. Exact-class lookup
  // means neither one covers the other.
  this.galleryActivityFullScreenSubcomponentBuilderProvider = new Provider<ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent.Builder>() {
      @Override
      public ActivityModule_GalleryActivityFullScreen.GalleryActivityFullScreenSubcomponent.Builder get() {
        return new GalleryActivityFullScreenSubcomponentBuilder();
        }
      };
  this.galleryActivitySubcomponentBuilderProvider = new Provider<ActivityModule_GalleryActivity.GalleryActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_GalleryActivity.GalleryActivitySubcomponent.Builder get() {
        return new GalleryActivitySubcomponentBuilder();
        }
      };
  this.softSkillsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SoftSkillsActivity.SoftSkillsActivitySubcomponent.Builder get() {
        return new SoftSkillsActivitySubcomponentBuilder();
        }
      };
  this.achievementsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.Builder get() {
        return new AchievementsActivitySubcomponentBuilder();
        }
      };
  this.experienceListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ExperienceListActivity.ExperienceListActivitySubcomponent.Builder get() {
        return new ExperienceListActivitySubcomponentBuilder();
        }
      };
  this.educationListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_EducationListActivity.EducationListActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_EducationListActivity.EducationListActivitySubcomponent.Builder get() {
        return new EducationListActivitySubcomponentBuilder();
        }
      };
  this.searchActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SearchActivity.SearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SearchActivity.SearchActivitySubcomponent.Builder get() {
        return new SearchActivitySubcomponentBuilder();
        }
      };
  this.likesActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LikesActivity.LikesActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_LikesActivity.LikesActivitySubcomponent.Builder get() {
        return new LikesActivitySubcomponentBuilder();
        }
      };
  this.newsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_NewsActivity.NewsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_NewsActivity.NewsActivitySubcomponent.Builder get() {
        return new NewsActivitySubcomponentBuilder();
        }
      };
  // The DocumentListActivity module yields DocumentFolderActivitySubcomponent, matching the field
  // declared near the top.
  this.documentFolderActivitySubcomponentBuilderProvider = new Provider<ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder get() {
        return new DocumentFolderActivitySubcomponentBuilder();
        }
      };
  // Not the same entry as the ContactActivity one above, whose subcomponent is named
  // SuggestedActivitySubcomponent.
  this.suggestedUsersActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.Builder get() {
        return new SuggestedUsersActivitySubcomponentBuilder();
        }
      };
  this.userProfileActivitySubcomponentBuilderProvider = new Provider<ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_UserProfileActivity.UserProfileActivitySubcomponent.Builder get() {
        return new UserProfileActivitySubcomponentBuilder();
        }
      };
  this.blockedUsersActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.Builder get() {
        return new BlockedUsersActivitySubcomponentBuilder();
        }
      };
  this.designationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_DesignationActivity.DesignationActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_DesignationActivity.DesignationActivitySubcomponent.Builder get() {
        return new DesignationActivitySubcomponentBuilder();
        }
      };
  // The PostCustomerRequirementActivityWeb module yields WebViewLinkActivitySubcomponent, not a
  // PostCustomerRequirement subcomponent. It is also distinct from the WebviewActivity,
  // WeblinkActivity and WebLinkBrowseActivity entries.
  this.webViewLinkActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_PostCustomerRequirementActivityWeb.WebViewLinkActivitySubcomponent.Builder get() {
        return new WebViewLinkActivitySubcomponentBuilder();
        }
      };
  this.setupProfileActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.Builder get() {
        return new SetupProfileActivitySubcomponentBuilder();
        }
      };
  this.webLinkBrowseActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.Builder get() {
        return new WebLinkBrowseActivitySubcomponentBuilder();
        }
      };
  this.knowledgeDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.Builder get() {
        return new KnowledgeDetailActivitySubcomponentBuilder();
        }
      };
  this.softwareSelectionActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.Builder get() {
        return new SoftwareSelectionActivitySubcomponentBuilder();
        }
      };
  this.registerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RegisterActivity.RegisterActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_RegisterActivity.RegisterActivitySubcomponent.Builder get() {
        return new RegisterActivitySubcomponentBuilder();
        }
      };
  this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
        }
      };
  this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityModule_HomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_HomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
        }
      };
  this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
        }
      };
  // BaseActivity's provider is installed like every other. Lookups match only this exact class, so
  // types that extend it rely on their own entries.
  this.baseActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentBuilder();
        }
      };
  // Fragment providers start here, all from FrgamentModule types, with that spelling. The
  // Activity-typed injector above cannot receive a fragment, so these reach fragments only through
  // an injector typed for fragments.
  this.homeFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_HomeFragment.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
        }
      };
  // NotificationFragment and ParentNotificationFragment, next, are separate entries. Exact-class
  // lookup means one does not cover the other.
  this.notificationFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder get() {
        return new NotificationFragmentSubcomponentBuilder();
        }
      };
  this.parentNotificationFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_ParentNotificationFragment.ParentNotificationFragmentSubcomponent.Builder get() {
        return new ParentNotificationFragmentSubcomponentBuilder();
        }
      };
  // ChatNotificationFragment is also separate from both notification fragment entries above.
  this.chatNotificationFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent.Builder get() {
        return new ChatNotificationFragmentSubcomponentBuilder();
        }
      };
  this.videoCommentsFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_VideoCommentsFragment.VideoCommentsFragmentSubcomponent.Builder get() {
        return new VideoCommentsFragmentSubcomponentBuilder();
        }
      };
  // The DocumentsFragment provider is declared near the top of the field list, apart from the
  // other fragment fields.
  this.documentsFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_DocumentsFragment.DocumentsFragmentSubcomponent.Builder get() {
        return new DocumentsFragmentSubcomponentBuilder();
        }
      };
  this.followersFragmentSubcomponentBuilderProvider = new Provider<FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent.Builder>() {
      @Override
      public FrgamentModule_FollowersFragment.FollowersFragmentSubcomponent.Builder get() {
        return new FollowersFragmentSubcomponentBuilder();
        }
      };
  }

/**
 * Root graph for the app. It holds one provider per binding, and these are wired together once in
 * initialize2. Bindings wrapped in DoubleCheck or SingleCheck are shared for the life of this
 * component; all other bindings produce a new object on every get().
 */
  /**
   * Read on every getCoreSharedPreferences call in the subcomponents. It must be assigned before
   * the first inject call, or that call fails with a NullPointerException.
   */
  /**
   * Every CoreSharedPreferences made by the subcomponents wraps whatever this provider returns.
   */
  /**
   * Feeds every CoreSharedPreferences built in this file. Only the employment-types and
   * camera-image-edit subcomponents read it.
   */
  /**
   * Every injection that needs CoreSharedPreferences calls get() on this, so it must be assigned
   * before any such activity is injected. Otherwise the call fails with a NullPointerException.
   */
    /**
     * Read on every AccreditationListActivity and RequirementDetailsActivity injection to back a
     * new CoreSharedPreferences. It must be assigned before those subcomponents inject, or calling
     * get() on a null field throws NullPointerException.
     */
  /**
   * Shared source for every CoreSharedPreferences handed out by the activity subcomponents.
   */
    /**
     * Both providers must be assigned before any subcomponent runs inject. If either is still
     * null, the first get() throws a NullPointerException.
     */
  /**
   * Read only by the subcomponents that inject CoreSharedPreferences: Pins, AddBoard, Suggested
   * and CreateDocument.
   */
  /**
   * Read by the nested subcomponents every time an activity is injected. It must be assigned
   * before the first inject call, or the get() call on a null field throws NullPointerException.
   */
  /**
   * Read by every inject path that adds preferences. It must be assigned before the first such
   * call, otherwise get() throws NullPointerException inside inject.
   */
  /**
   * Shared by every subcomponent. Each getCoreSharedPreferences call reads this provider once, so
   * whether activities see the same SharedPreferences object depends on how this provider is
   * scoped.
   */
  /**
   * Every activity subcomponent reads this through DaggerAppComponent.this. It must be assigned
   * before any inject call runs.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<FrgamentModule_FollowingsFragment.FollowingsFragmentSubcomponent.Builder> followingsFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_GalleryPickerFragment.GalleryPickerFragmentSubcomponent.Builder> galleryPickerFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_KnowledgeFragment.KnowledgeFragmentSubcomponent.Builder> knowledgeFragmentSubcomponentBuilderProvider;

  private Provider<FrgamentModule_NewsFragment.NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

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

/**
 * Root component holding the two app-wide providers. Every fragment subcomponent below is an inner
 * class, so each one reads these outer fields at injection time rather than copying them when it
 * is built.
 */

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

    /**
     * Sets only the CoreSharedPreferences member and returns the same instance it was given.
     */
    private ParentNotificationFragment injectParentNotificationFragment(
        ParentNotificationFragment instance) {
      ParentNotificationFragment_MembersInjector.injectSharedPreferences(
          instance, getCoreSharedPreferences());
      return instance;
    }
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

/**
 * Root component for the activity and fragment subcomponents below. Each subcomponent reads the
 * two providers through DaggerAppComponent.this, so both must be assigned before any subcomponent
 * injects.
 */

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
 * Root component for the app graph. Each inner subcomponent is a non-static inner class, so it
 * reads the two provider fields below directly instead of receiving them.
 */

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

  /**
   * Subcomponent for CvGuide, whose seed is not kept.
   */
  private final class CvGuideSubcomponentImpl implements ActivityModule_CvGuide.CvGuideSubcomponent {
    private CvGuideSubcomponentImpl(CvGuide seedInstance) {
    }

    /**
     * Builds the support-fragment dispatcher the same way as the other activity subcomponents: a
     * new instance per call over the component's class-keyed map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CvGuide arg0) {
      injectCvGuide(arg0);
    }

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

/**
 * Root of the injection graph. Each activity gets a Builder that takes the activity, plus an Impl
 * that fills in its fields. The Impl classes are inner (non-static) classes so they can read this
 * component's providers and binding map.
 */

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
     * Like the AccreditationListActivity subcomponent, adds a CoreSharedPreferences after the
     * base-class fields.
     */
  /**
   * RequirementDetailsActivity builds the same two fragment injectors as the others, and also a
   * CoreSharedPreferences wrapper.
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

/**
 * AppComponent implementation with one subcomponent and one builder per activity. Every activity
 * gets the two fragment injectors and the view model factory. Only AccreditationListActivity and
 * RequirementDetailsActivity also get a CoreSharedPreferences.
 */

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
 * Root component for the app's activities. Each activity type has a Builder that takes the
 * activity instance and an Impl that fills its fields. Both draw on the two providers held here,
 * which every subcomponent below shares.
 */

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

/**
 * Root component. Each activity has a Builder that takes the activity and a SubcomponentImpl that
 * fills its fields. The inner classes are non-static so they can read the two providers declared
 * below.
 */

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


/**
 * Root component holding the providers shared by every activity subcomponent below. Each activity
 * has an Impl that fills its members and a Builder that takes the activity instance before
 * build().
 */

  /**
   * Builder for the GalleryActivity subcomponent. seedInstance() must be called with a non-null
   * activity before build().
   */
  private final class GalleryActivitySubcomponentBuilder extends ActivityModule_GalleryActivity.GalleryActivitySubcomponent.Builder {
    private GalleryActivity seedInstance;

    @Override
    public void seedInstance(GalleryActivity instance) {
      // A null activity is rejected here with a NullPointerException, so build() never sees a null
      // seed that was passed in.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_GalleryActivity.GalleryActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance() was never called. Calling seedInstance()
      // again before build() replaces the stored activity.
      Preconditions.checkBuilderRequirement(seedInstance, GalleryActivity.class);
      return new GalleryActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentSortActivity members: the two fragment injectors and the ViewModelFactory.
   * It does not inject CoreSharedPreferences.
   */
  private final class DocumentSortActivitySubcomponentImpl implements ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent {
    private DocumentSortActivitySubcomponentImpl(DocumentSortActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector is built on every call, keyed by the concrete fragment class.
      // The empty second map means no string-keyed injector factories are registered. A fragment
      // whose class is missing from the first map cannot be injected through it.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Framework fragments use the same class-keyed map as support fragments, so one binding
      // serves either fragment base class.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentSortActivity activity) {
      injectDocumentSortActivity(activity);
    }

    /**
     * Members are set from the top of the class hierarchy down. The DaggerAppCompatActivity
     * injectors come first, then BaseActivity's factory. All are in place only after inject()
     * returns, so the activity must not read them before that.
     */
    private DocumentSortActivity injectDocumentSortActivity(DocumentSortActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // A fresh get() for each activity instance; a recreated activity gets whatever the provider
      // hands out at that moment.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as the other builders: the seed must be non-null and set before build().
   */
  private final class DocumentSortActivitySubcomponentBuilder extends ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder {
    private DocumentSortActivity seedInstance;

    @Override
    public void seedInstance(DocumentSortActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentSortActivity.class);
      return new DocumentSortActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the DocumentSort subcomponent, plus a CoreSharedPreferences member for PinsActivity.
   */
  private final class PinsActivitySubcomponentImpl implements ActivityModule_BoardsActivity.PinsActivitySubcomponent {
    private PinsActivitySubcomponentImpl(PinsActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new CoreSharedPreferences wrapper is made for each injection around the provided
      // SharedPreferences, so no state held in the wrapper carries over between activity
      // instances.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PinsActivity activity) {
      injectPinsActivity(activity);
    }

    /**
     * The two fragment injectors and the factory go in first, then the PinsActivity-specific
     * preferences. This matches the superclass-first order used for every activity here.
     */
    private PinsActivity injectPinsActivity(PinsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      PinsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build(); otherwise build() throws.
   */
  private final class PinsActivitySubcomponentBuilder extends ActivityModule_BoardsActivity.PinsActivitySubcomponent.Builder {
    private PinsActivity seedInstance;

    @Override
    public void seedInstance(PinsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_BoardsActivity.PinsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PinsActivity.class);
      return new PinsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the CreateBoardActivity members: the two fragment injectors and the ViewModelFactory,
   * with no preferences.
   */
  private final class CreateBoardActivitySubcomponentImpl implements ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent {
    private CreateBoardActivitySubcomponentImpl(CreateBoardActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CreateBoardActivity activity) {
      injectCreateBoardActivity(activity);
    }

    private CreateBoardActivity injectCreateBoardActivity(CreateBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class CreateBoardActivitySubcomponentBuilder extends ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder {
    private CreateBoardActivity seedInstance;

    @Override
    public void seedInstance(CreateBoardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreateBoardActivity.class);
      return new CreateBoardActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like CreateBoard, plus CoreSharedPreferences injected last into AddBoardActivity.
   */
  private final class AddBoardActivitySubcomponentImpl implements ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent {
    private AddBoardActivitySubcomponentImpl(AddBoardActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new wrapper is made per injection, as in the Pins subcomponent.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(AddBoardActivity activity) {
      injectAddBoardActivity(activity);
    }

    private AddBoardActivity injectAddBoardActivity(AddBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddBoardActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class AddBoardActivitySubcomponentBuilder extends ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder {
    private AddBoardActivity seedInstance;

    @Override
    public void seedInstance(AddBoardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddBoardActivity.class);
      return new AddBoardActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentFilterActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentFilterActivitySubcomponentImpl implements ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent {
    private DocumentFilterActivitySubcomponentImpl(DocumentFilterActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentFilterActivity activity) {
      injectDocumentFilterActivity(activity);
    }

    private DocumentFilterActivity injectDocumentFilterActivity(DocumentFilterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentFilterActivitySubcomponentBuilder extends ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder {
    private DocumentFilterActivity seedInstance;

    @Override
    public void seedInstance(DocumentFilterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentFilterActivity.class);
      return new DocumentFilterActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the SuggestedActivity members, and CoreSharedPreferences is injected after the base
   * members.
   */
  private final class SuggestedActivitySubcomponentImpl implements ActivityModule_ContactActivity.SuggestedActivitySubcomponent {
    private SuggestedActivitySubcomponentImpl(SuggestedActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // A new wrapper is made per injection around the provided SharedPreferences.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SuggestedActivity activity) {
      injectSuggestedActivity(activity);
    }

    private SuggestedActivity injectSuggestedActivity(SuggestedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SuggestedActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class SuggestedActivitySubcomponentBuilder extends ActivityModule_ContactActivity.SuggestedActivitySubcomponent.Builder {
    private SuggestedActivity seedInstance;

    @Override
    public void seedInstance(SuggestedActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ContactActivity.SuggestedActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SuggestedActivity.class);
      return new SuggestedActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentTypesActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentTypesActivitySubcomponentImpl implements ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent {
    private DocumentTypesActivitySubcomponentImpl(DocumentTypesActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentTypesActivity activity) {
      injectDocumentTypesActivity(activity);
    }

    private DocumentTypesActivity injectDocumentTypesActivity(DocumentTypesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentTypesActivitySubcomponentBuilder extends ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder {
    private DocumentTypesActivity seedInstance;

    @Override
    public void seedInstance(DocumentTypesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentTypesActivity.class);
      return new DocumentTypesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Fills the DocumentFolderActivity members: the two fragment injectors and the ViewModelFactory.
   */
  private final class DocumentFolderActivitySubcomponentImpl implements ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent {
    private DocumentFolderActivitySubcomponentImpl(DocumentFolderActivity seedInstance) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DocumentFolderActivity activity) {
      injectDocumentFolderActivity(activity);
    }

    private DocumentFolderActivity injectDocumentFolderActivity(DocumentFolderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The seed must be non-null and set before build().
   */
  private final class DocumentFolderActivitySubcomponentBuilder extends ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder {
    private DocumentFolderActivity seedInstance;

    @Override
    public void seedInstance(DocumentFolderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DocumentFolderActivity.class);
      return new DocumentFolderActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CreateDocumentActivity. It fills the base-class members and then the
   * activity's own preferences field.
   */
  /**
   * Holds the fragment injectors and a CoreSharedPreferences source for CreateDocumentActivity.
   * Each getter builds a new object per call.
   */
  private final class CreateDocumentActivitySubcomponentImpl implements ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent {
    /**
     * The seed is checked by the builder but not stored. Only the instance given to inject
     * receives members.
     */
    private CreateDocumentActivitySubcomponentImpl(CreateDocumentActivity seedInstance) {

    }

    @Override
    public void inject(CreateDocumentActivity activity) {
      // The returned instance is ignored because injection changes the activity in place.
      injectCreateDocumentActivity(activity);
    }

    private CreateDocumentActivity injectCreateDocumentActivity(
        CreateDocumentActivity instance) {
      // Members go in superclass-first order: the two fragment injectors of the AppCompat base,
      // then BaseActivity's view model factory, then this activity's own preferences field. New
      // members belong after those of their supertypes.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Placed last so that this activity's own field follows all inherited ones.
      CreateDocumentActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // Each call wraps the provided SharedPreferences in a new CoreSharedPreferences.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

/**
 * Application component. Its nested activity subcomponents inject the fragment
 * dispatching injectors, the view model factory and, where needed, the shared preferences.
 */

  /**
   * Holds the one activity a subcomponent is built for. seedInstance must be called before build.
   */
  private final class CreateDocumentActivitySubcomponentBuilder extends ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder {
    private CreateDocumentActivity seedInstance;

    @Override
    public void seedInstance(CreateDocumentActivity instance) {
      // A null activity is rejected here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent build() {
      // Throws IllegalStateException naming CreateDocumentActivity if no seed was set.
      Preconditions.checkBuilderRequirement(seedInstance, CreateDocumentActivity.class);
      return new CreateDocumentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SuggestedUsersActivitySubcomponentImpl implements ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent {
    /**
     * The seed passed in here is not kept. Injection acts only on the object later handed to
     * inject.
     */
    private SuggestedUsersActivitySubcomponentImpl(SuggestedUsersActivity seedInstance) {
    }

    @Override
    public void inject(SuggestedUsersActivity activity) {
      injectSuggestedUsersActivity(activity);
    }

    /**
     * Same member order as the other activities: fragment injectors first, then the view model
     * factory, then preferences.
     */
    private SuggestedUsersActivity injectSuggestedUsersActivity(SuggestedUsersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SuggestedUsersActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a fresh injector on every call, so no two activities share one. Fragments are
      // resolved only through the class-keyed factory map. The second map, keyed by class name, is
      // always empty here.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Uses the same factory map as the support-library injector but is typed for platform
     * android.app.Fragment. Both base fields are always filled, even if the activity hosts only
     * one kind of fragment.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      // Creates a new wrapper on each injection, so every activity gets its own
      // CoreSharedPreferences. Each wrapper sits over whatever SharedPreferences the provider
      // returns.
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }
  }

  /**
   * Call seedInstance before build; build refuses to run without it.
   */
  private final class SuggestedUsersActivitySubcomponentBuilder extends ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent.Builder {
    private SuggestedUsersActivity seedInstance;

    @Override
    public void seedInstance(SuggestedUsersActivity instance) {
      // Rejects null at once with NullPointerException, so a missing activity fails here rather
      // than inside build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SuggestedUsersActivity.SuggestedUsersActivitySubcomponent build() {
      // Throws IllegalStateException naming SuggestedUsersActivity if seedInstance was never
      // called.
      Preconditions.checkBuilderRequirement(seedInstance, SuggestedUsersActivity.class);
      return new SuggestedUsersActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Gets the fragment injectors, the view model factory and a CoreSharedPreferences, like
   * SuggestedUsersActivity.
   */
  private final class NewsActivitySubcomponentImpl implements ActivityModule_NewsActivity.NewsActivitySubcomponent {
    private NewsActivitySubcomponentImpl(NewsActivity seedInstance) {
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    /**
     * The preferences go in last, after every base-class member is set.
     */
    private NewsActivity injectNewsActivity(NewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NewsActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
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
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class NewsActivitySubcomponentBuilder extends ActivityModule_NewsActivity.NewsActivitySubcomponent.Builder {
    private NewsActivity seedInstance;

    @Override
    public void seedInstance(NewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_NewsActivity.NewsActivitySubcomponent build() {
      // Throws IllegalStateException naming NewsActivity if seedInstance was skipped.
      Preconditions.checkBuilderRequirement(seedInstance, NewsActivity.class);
      return new NewsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injects the same four members as NewsActivity, each from its own helper.
   */
  private final class LikesActivitySubcomponentImpl implements ActivityModule_LikesActivity.LikesActivitySubcomponent {
    private LikesActivitySubcomponentImpl(LikesActivity seedInstance) {
    }

    @Override
    public void inject(LikesActivity activity) {
      injectLikesActivity(activity);
    }

    private LikesActivity injectLikesActivity(LikesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LikesActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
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
  }

  /**
   * Same contract as the other builders: a non-null seed is required before build.
   */
  private final class LikesActivitySubcomponentBuilder extends ActivityModule_LikesActivity.LikesActivitySubcomponent.Builder {
    private LikesActivity seedInstance;

    @Override
    public void seedInstance(LikesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_LikesActivity.LikesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LikesActivity.class);
      return new LikesActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the four preference-using activities, this one receives only the fragment injectors and
   * the view model factory.
   */
  private final class OrganisationsActivitySubcomponentImpl implements ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent {
    private OrganisationsActivitySubcomponentImpl(OrganisationsActivity seedInstance) {
    }

    @Override
    public void inject(OrganisationsActivity activity) {
      injectOrganisationsActivity(activity);
    }

    /**
     * No preferences step here. Only CreateDocumentActivity, SuggestedUsersActivity, NewsActivity
     * and LikesActivity receive CoreSharedPreferences.
     */
    private OrganisationsActivity injectOrganisationsActivity(OrganisationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seedInstance rejects null, and build rejects a missing
   * seed.
   */
  private final class OrganisationsActivitySubcomponentBuilder extends ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent.Builder {
    private OrganisationsActivity seedInstance;

    @Override
    public void seedInstance(OrganisationsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_OrganisationsActivity.OrganisationsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OrganisationsActivity.class);
      return new OrganisationsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Receives only the base-class members: two fragment injectors and the view model factory.
   */
  private final class CropImageActivitySubcomponentImpl implements ActivityModule_CropImageActivity.CropImageActivitySubcomponent {
    private CropImageActivitySubcomponentImpl(CropImageActivity seedInstance) {
    }

    @Override
    public void inject(CropImageActivity activity) {
      injectCropImageActivity(activity);
    }

    private CropImageActivity injectCropImageActivity(CropImageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class CropImageActivitySubcomponentBuilder extends ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder {
    private CropImageActivity seedInstance;

    @Override
    public void seedInstance(CropImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CropImageActivity.CropImageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CropImageActivity.class);
      return new CropImageActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as CropImageActivity, and no preferences.
   */
  private final class WeblinkActivitySubcomponentImpl implements ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent {
    private WeblinkActivitySubcomponentImpl(WeblinkActivity seedInstance) {
    }

    @Override
    public void inject(WeblinkActivity activity) {
      injectWeblinkActivity(activity);
    }

    private WeblinkActivity injectWeblinkActivity(WeblinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class WeblinkActivitySubcomponentBuilder extends ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent.Builder {
    private WeblinkActivity seedInstance;

    @Override
    public void seedInstance(WeblinkActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WeblinkActivity.WeblinkActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WeblinkActivity.class);
      return new WeblinkActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as WeblinkActivity, and no preferences.
   */
  private final class WebviewActivitySubcomponentImpl implements ActivityModule_WebviewActivity.WebviewActivitySubcomponent {
    private WebviewActivitySubcomponentImpl(WebviewActivity seedInstance) {
    }

    @Override
    public void inject(WebviewActivity activity) {
      injectWebviewActivity(activity);
    }

    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders: seed the activity first, then build.
   */
  private final class WebviewActivitySubcomponentBuilder extends ActivityModule_WebviewActivity.WebviewActivitySubcomponent.Builder {
    private WebviewActivity seedInstance;

    @Override
    public void seedInstance(WebviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WebviewActivity.WebviewActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebviewActivity.class);
      return new WebviewActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same three base-class members as WebviewActivity, and no preferences.
   */
  private final class AddResponsibilitySubcomponentImpl implements ActivityModule_AddResponsibility.AddResponsibilitySubcomponent {
    private AddResponsibilitySubcomponentImpl(AddResponsibility seedInstance) {
    }

    @Override
    public void inject(AddResponsibility activity) {
      injectAddResponsibility(activity);
    }

    private AddResponsibility injectAddResponsibility(AddResponsibility instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * Same contract as the other builders; the seed must be a non-null AddResponsibility.
   */
  private final class AddResponsibilitySubcomponentBuilder extends ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder {
    private AddResponsibility seedInstance;

    @Override
    public void seedInstance(AddResponsibility instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_AddResponsibility.AddResponsibilitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddResponsibility.class);
      return new AddResponsibilitySubcomponentImpl(seedInstance);
    }
  }

/**
 * Wires each listed activity to its fragment injectors and view-model factory, and some of them to
 * CoreSharedPreferences. The inner classes are non-static so they can read the two provider fields
 * below whenever an inject call runs.
 */

  /**
   * Like every other subcomponent here, the constructor takes the seed but keeps no reference to
   * it.
   */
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
 * Root component: one instance owns the application-wide providers, and each inner Impl class
 * injects one activity type. Builders and Impls are inner (non-static) classes so they can read
 * the two provider fields below.
 */

  /**
   * Per-launch builder: the activity is handed in with seedInstance, then build is called. A
   * builder holds one seed, and a second seedInstance call replaces the first.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder extends ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      // A null activity fails here with NullPointerException rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called, so build cannot produce a
      // subcomponent without an activity.
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordActivity.class);
      return new ForgotPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class WebLinkBrowseActivitySubcomponentBuilder extends ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent.Builder {
    private WebLinkBrowseActivity seedInstance;

    @Override
    public void seedInstance(WebLinkBrowseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebLinkBrowseActivity.class);
      return new WebLinkBrowseActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SoftwareSelectionActivitySubcomponentBuilder extends ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent.Builder {
    private SoftwareSelectionActivity seedInstance;

    @Override
    public void seedInstance(SoftwareSelectionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SoftwareSelectionActivity.class);
      return new SoftwareSelectionActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The activity passed to the constructor is not stored. The activity to fill is the argument
   * given to inject.
   */
  private final class ForgotPasswordActivitySubcomponentImpl implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity seedInstance) {
    }

    /**
     * Builds a new dispatcher on every call, so each injected activity gets its own instance. The
     * empty second map means only class-keyed fragment bindings are dispatched, with none keyed by
     * string.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Same as the support dispatcher but typed for framework android.app.Fragment. Both read the
     * same class-keyed map.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      // The returned instance is dropped. The activity passed in is changed in place.
      injectForgotPasswordActivity(activity);
    }

    /**
     * Fields are set in class-hierarchy order: the DaggerAppCompatActivity injectors first, then
     * BaseActivity's view-model factory. A field set here is visible to code that runs after
     * inject returns, not before.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      // Support (androidx) and framework fragment injectors are both set, so fragments of either
      // kind hosted by this activity can be dispatched.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class WebLinkBrowseActivitySubcomponentImpl implements ActivityModule_WebLinkBrowseActivity.WebLinkBrowseActivitySubcomponent {
    private WebLinkBrowseActivitySubcomponentImpl(WebLinkBrowseActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebLinkBrowseActivity activity) {
      injectWebLinkBrowseActivity(activity);
    }

    private WebLinkBrowseActivity injectWebLinkBrowseActivity(WebLinkBrowseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class SoftwareSelectionActivitySubcomponentImpl implements ActivityModule_SoftwareSelectionActivity.SoftwareSelectionActivitySubcomponent {
    private SoftwareSelectionActivitySubcomponentImpl(SoftwareSelectionActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SoftwareSelectionActivity activity) {
      injectSoftwareSelectionActivity(activity);
    }

    private SoftwareSelectionActivity injectSoftwareSelectionActivity(SoftwareSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ResetPasswordActivitySubcomponentBuilder extends ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder {
    private ResetPasswordActivity seedInstance;

    @Override
    public void seedInstance(ResetPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ResetPasswordActivity.class);
      return new ResetPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the other activities, only the preferences field is filled here. No fragment injectors
   * and no view-model factory are set for this activity.
   */
  private final class ResetPasswordActivitySubcomponentImpl implements ActivityModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivity seedInstance) {
    }

    /**
     * Wraps a freshly obtained SharedPreferences in a new CoreSharedPreferences on every call, so
     * each injection gets its own wrapper.
     */
    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    /**
     * The only member set for ResetPasswordActivity. Its fields declared on other types stay at
     * their defaults.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class SetupProfileActivitySubcomponentBuilder extends ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent.Builder {
    private SetupProfileActivity seedInstance;

    @Override
    public void seedInstance(SetupProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetupProfileActivity.class);
      return new SetupProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Combines the BaseActivity wiring with a CoreSharedPreferences field declared on
   * SetupProfileActivity itself.
   */
  private final class SetupProfileActivitySubcomponentImpl implements ActivityModule_SetupProfileActivity.SetupProfileActivitySubcomponent {
    private SetupProfileActivitySubcomponentImpl(SetupProfileActivity seedInstance) {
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
    public void inject(SetupProfileActivity activity) {
      injectSetupProfileActivity(activity);
    }

    /**
     * The subclass's own field is set last, after the inherited DaggerAppCompatActivity and
     * BaseActivity members.
     */
    private SetupProfileActivity injectSetupProfileActivity(SetupProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Gets a new wrapper for this injection. Other activities keep their own
      // CoreSharedPreferences objects.
      SetupProfileActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class BaseActivitySubcomponentBuilder extends ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_BaseActivity.BaseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BaseActivity.class);
      return new BaseActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Used for BaseActivity itself. Subclasses with their own Impl get these same three members from
   * their own inject path, not from this one.
   */
  private final class BaseActivitySubcomponentImpl implements ActivityModule_BaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class KnowledgeDetailActivitySubcomponentBuilder extends ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent.Builder {
    private KnowledgeDetailActivity seedInstance;

    @Override
    public void seedInstance(KnowledgeDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, KnowledgeDetailActivity.class);
      return new KnowledgeDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same BaseActivity wiring as the others, plus the KnowledgeDetailActivity preferences field.
   */
  private final class KnowledgeDetailActivitySubcomponentImpl implements ActivityModule_KnowledgeDetailActivity.KnowledgeDetailActivitySubcomponent {
    private KnowledgeDetailActivitySubcomponentImpl(KnowledgeDetailActivity seedInstance) {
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
    public void inject(KnowledgeDetailActivity activity) {
      injectKnowledgeDetailActivity(activity);
    }

    private KnowledgeDetailActivity injectKnowledgeDetailActivity(KnowledgeDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Set after the view-model factory. Like the other fields, it is not available until inject
      // returns.
      KnowledgeDetailActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

  private final class CreateKnowledgeActivitySubcomponentBuilder extends ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder {
    private CreateKnowledgeActivity seedInstance;

    @Override
    public void seedInstance(CreateKnowledgeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreateKnowledgeActivity.class);
      return new CreateKnowledgeActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same wiring as ForgotPasswordActivity: two fragment dispatchers plus the view-model factory.
   */
  private final class CreateKnowledgeActivitySubcomponentImpl implements ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent {
    private CreateKnowledgeActivitySubcomponentImpl(CreateKnowledgeActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(CreateKnowledgeActivity activity) {
      injectCreateKnowledgeActivity(activity);
    }

    private CreateKnowledgeActivity injectCreateKnowledgeActivity(CreateKnowledgeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MenuActivitySubcomponentBuilder extends ActivityModule_MenuActivity.MenuActivitySubcomponent.Builder {
    private MenuActivity seedInstance;

    @Override
    public void seedInstance(MenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_MenuActivity.MenuActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MenuActivity.class);
      return new MenuActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like PlaceSelectionActivitySubcomponentImpl: MenuActivity gets fragment injectors and the
   * view-model factory, then its own CoreSharedPreferences.
   */
  private final class MenuActivitySubcomponentImpl implements ActivityModule_MenuActivity.MenuActivitySubcomponent {
    private MenuActivitySubcomponentImpl(MenuActivity seedInstance) {
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * New dispatcher per call, class-keyed bindings only. The string-keyed map is empty.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private CoreSharedPreferences getCoreSharedPreferences() {
      return new CoreSharedPreferences(provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(MenuActivity activity) {
      injectMenuActivity(activity);
    }

    /**
     * Each inject call builds two new dispatchers and reads the factory provider once.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // MenuActivity's own preferences field is set last. As elsewhere, this is a new
      // CoreSharedPreferences around the provider's current SharedPreferences.
      MenuActivity_MembersInjector.injectSharedPreferences(instance, getCoreSharedPreferences());
      return instance;
    }
  }

/**
 * This is the app-level graph. It holds the shared providers and one builder/implementation pair
 * per activity. The activity pairs are inner classes so they can read the enclosing instance's
 * providers.
 */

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
