package com.syvino.olous.di.component;

import com.syvino.olous.base.BaseActivity;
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
import com.syvino.olous.di.ActivityModule_CameraActivity;
import com.syvino.olous.di.ActivityModule_CameraEditActivity;
import com.syvino.olous.di.ActivityModule_CommentPostActivity;
import com.syvino.olous.di.ActivityModule_CompanyDetailedInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyInfoActivity;
import com.syvino.olous.di.ActivityModule_CompanyListActivity;
import com.syvino.olous.di.ActivityModule_CreateDocumentActivity;
import com.syvino.olous.di.ActivityModule_CreateKnowledgeActivity;
import com.syvino.olous.di.ActivityModule_CreatePostActivity;
import com.syvino.olous.di.ActivityModule_CropImageActivity;
import com.syvino.olous.di.ActivityModule_CvGuide;
import com.syvino.olous.di.ActivityModule_DesignationActivity;
import com.syvino.olous.di.ActivityModule_DocumentFilterActivity;
import com.syvino.olous.di.FrgamentModule_ActivitiesFragment;
import com.syvino.olous.di.FrgamentModule_BoardFragment;
import com.syvino.olous.di.FrgamentModule_CameraKitFragment;
import com.syvino.olous.di.FrgamentModule_ChatNotificationFragment;
import com.syvino.olous.di.FrgamentModule_CompanyListFragment;
import com.syvino.olous.di.FrgamentModule_DiscoverFragment;
import com.syvino.olous.ui.Activities.ActivitiesFragment;
import com.syvino.olous.ui.Activities.ChatNotificationFragment;
import com.syvino.olous.ui.Activities.CommentPostActivity;
import com.syvino.olous.ui.Activities.NotificationFragment;
import com.syvino.olous.ui.Activities.NotificationsActivity;
import com.syvino.olous.ui.Activities.ParentNotificationFragment;
import com.syvino.olous.ui.UserList.LikesActivity;
import com.syvino.olous.ui.UserList.SuggestionListFragment;
import com.syvino.olous.ui.board.AddBoardActivity;
import com.syvino.olous.ui.board.BoardFragment;
import com.syvino.olous.ui.board.CreateBoardActivity;
import com.syvino.olous.ui.board.PinsActivity;
import com.syvino.olous.ui.camera.CameraActivity;
import com.syvino.olous.ui.camera.CameraEditActivity;
import com.syvino.olous.ui.camera.EditCameraImageActivity;
import com.syvino.olous.ui.createpost.CreatePostActivity;
import com.syvino.olous.ui.createpost.WebLinkBrowseActivity;
import com.syvino.olous.ui.createpost.WeblinkActivity;
import com.syvino.olous.ui.custom.WebviewActivity;
import com.syvino.olous.ui.discover.DiscoverFragment;
import com.syvino.olous.ui.discover.SearchActivity;
import com.syvino.olous.ui.document.CreateDocumentActivity;
import com.syvino.olous.ui.document.DocumentFilterActivity;
import com.syvino.olous.ui.document.DocumentFolderActivity;
import com.syvino.olous.ui.document.DocumentSortActivity;
import com.syvino.olous.ui.document.DocumentsFragment;
import com.syvino.olous.ui.document.KnowledgeFragment;
import com.syvino.olous.ui.document.KnowledgeListActivity;
import com.syvino.olous.ui.editprofile.AccreditationActivity;
import com.syvino.olous.ui.editprofile.AccreditationListActivity;
import com.syvino.olous.ui.editprofile.AchievementsActivity;
import com.syvino.olous.ui.editprofile.CvGuide;
import com.syvino.olous.ui.editprofile.EditCvContactInfo;
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity;
import com.syvino.olous.ui.editprofile.EducationListActivity;
import com.syvino.olous.ui.editprofile.ExperienceListActivity;
import com.syvino.olous.ui.editprofile.KeySkillsActivity;
import com.syvino.olous.ui.editprofile.SoftSkillsActivity;
import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity;
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity;
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity;
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2;
import com.syvino.olous.ui.gallery.CameraKitFragment;
import com.syvino.olous.ui.gallery.GalleryActivity;
import com.syvino.olous.ui.gallery.GalleryActivityFullScreen;
import com.syvino.olous.ui.gallery.GalleryPickerFragment;
import com.syvino.olous.ui.gallery.PhotoFilterActivity;
import com.syvino.olous.ui.headlines.HeadlinesActivity;
import com.syvino.olous.ui.home.HomeActivity;
import com.syvino.olous.ui.home.HomeFragment;
import com.syvino.olous.ui.home.MenuActivity;
import com.syvino.olous.ui.image.CropImageActivity;
import com.syvino.olous.ui.jobs.EmploymentTypesActivity;
import com.syvino.olous.ui.jobs.JobApplyActivity;
import com.syvino.olous.ui.jobs.JobFiltersActivity;
import com.syvino.olous.ui.jobs.JobInfoActivity;
import com.syvino.olous.ui.jobs.JobListActivity;
import com.syvino.olous.ui.jobs.ViewCvPdfActivity;
import com.syvino.olous.ui.knowledge.CreateKnowledgeActivity;
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity;
import com.syvino.olous.ui.login.ForgotPasswordActivity;
import com.syvino.olous.ui.login.LoginActivity;
import com.syvino.olous.ui.login.NewPasswordActivity;
import com.syvino.olous.ui.login.RegisterActivity;
import com.syvino.olous.ui.login.ResetPasswordActivity;
import com.syvino.olous.ui.login.SetupProfileActivity;
import com.syvino.olous.ui.login.VerifyOTPActivity;
import com.syvino.olous.ui.login.VerifyRegistrationOTP;
import com.syvino.olous.ui.messaging.WebConversation;
import com.syvino.olous.ui.messaging.WebMessaging;
import com.syvino.olous.ui.messaging.WebSearchUser;
import com.syvino.olous.ui.news.NewsActivity;
import com.syvino.olous.ui.news.NewsFragment;
import com.syvino.olous.ui.news.NewsFragmentContainer;
import com.syvino.olous.ui.products.ProductDetailsActivity;
import com.syvino.olous.ui.profile.AddResponsibility;
import com.syvino.olous.ui.profile.AddUserOrgActivity;
import com.syvino.olous.ui.profile.BlockedUsersActivity;
import com.syvino.olous.ui.profile.DesignationActivity;
import com.syvino.olous.ui.profile.DocumentTypesActivity;
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity;
import com.syvino.olous.ui.profile.InterestsActivity;
import com.syvino.olous.ui.profile.OrganisationsActivity;
import com.syvino.olous.ui.profile.PlaceSelectionActivity;
import com.syvino.olous.ui.profile.ProfessionsActivity;
import com.syvino.olous.ui.profile.SectorsActivity;
import com.syvino.olous.ui.profile.SoftwareSelectionActivity;
import com.syvino.olous.ui.profile.UserPostsActivity;
import com.syvino.olous.ui.profile.UserPostsFragment;
import com.syvino.olous.ui.profile.UserProfileActivity;
import com.syvino.olous.ui.profile.UserProfileFragment;
import com.syvino.olous.ui.splash.SplashActivity;
import com.syvino.olous.ui.suggestion.FollowersFragment;
import com.syvino.olous.ui.suggestion.FollowingsFragment;
import com.syvino.olous.ui.suggestion.SuggestedActivity;
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity;
import com.syvino.olous.ui.vendor.AddCompanyActivity;
import com.syvino.olous.ui.vendor.AddCompanySuccessActivity;
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity;
import com.syvino.olous.ui.vendor.CompanyInfoActivity;
import com.syvino.olous.ui.vendor.CompanyListActivity;
import com.syvino.olous.ui.vendor.CompanyListFragment;
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity;
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity;
import com.syvino.olous.ui.vendor.RequirementDetailsActivity;
import com.syvino.olous.ui.vendor.RequirementsSubCategoryActivity;
import com.syvino.olous.ui.vendor.SearchStateCityActivity;
import com.syvino.olous.ui.vendor.WebViewLinkActivity;
import com.syvino.olous.ui.video.VideoActivity;
import com.syvino.olous.ui.video.VideoFragment;
import com.syvino.olous.ui.video.VideoGalleryFragment;
import com.syvino.olous.ui.videos.VideoCommentsFragment;
import com.syvino.olous.ui.videos.VideoListActivity;
import com.syvino.olous.ui.videos.VideoListFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per injectable activity or fragment and joins them into a single
 * class-to-provider map. Each Builder provider field is the value stored under one screen class in
 * getMapOfClassOfAndProviderOfFactoryOf, so adding a screen means adding both a field and a
 * matching put.
 */
public final class DaggerAppComponent implements AppComponent {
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
}
