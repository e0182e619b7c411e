package com.syvino.olous.di.component;

import android.app.Activity;
import android.app.Application;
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
import com.syvino.olous.di.FrgamentModule_ChatNotificationFragment;
import com.syvino.olous.di.FrgamentModule_DocumentsFragment;
import com.syvino.olous.di.FrgamentModule_FollowersFragment;
import com.syvino.olous.di.FrgamentModule_HomeFragment;
import com.syvino.olous.di.FrgamentModule_NotificationFragment;
import com.syvino.olous.di.FrgamentModule_ParentNotificationFragment;
import com.syvino.olous.di.FrgamentModule_VideoCommentsFragment;
import com.syvino.olous.di.NetworkModule;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Holds one Provider per screen's subcomponent builder and builds the Activity injector from them.
 * Every provider returns a new builder on each get(), so no builder is handed out twice and two
 * instances of the same screen never share one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is named after the subcomponent type it yields, not after the module that
   * declares it. Search by subcomponent name when the two differ. The fields are null until
   * initialize() assigns them.
   */
  private Provider<ActivityModule_CreatePostActivity.CreatePostActivitySubcomponent.Builder> createPostActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CreateDocumentActivity.CreateDocumentActivitySubcomponent.Builder> createDocumentActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CreateKnowledgeActivity.CreateKnowledgeActivitySubcomponent.Builder> createKnowledgeActivitySubcomponentBuilderProvider;

  /**
   * The module is AddNewBoardActivity but the subcomponent is CreateBoardActivitySubcomponent.
   * This is a different entry from AddBoardActivity's provider further down; do not merge the two.
   */
  private Provider<ActivityModule_AddNewBoardActivity.CreateBoardActivitySubcomponent.Builder> createBoardActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_DocumentSortActivity.DocumentSortActivitySubcomponent.Builder> documentSortActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CvGuide.CvGuideSubcomponent.Builder> cvGuideSubcomponentBuilderProvider;

  private Provider<ActivityModule_CameraEditActivity.CameraEditActivitySubcomponent.Builder> cameraEditActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_EditCameraImageActivity.EditCameraImageActivitySubcomponent.Builder> editCameraImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CameraActivity.CameraActivitySubcomponent.Builder> cameraActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CommentPostActivity.CommentPostActivitySubcomponent.Builder> commentPostActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AddCompanySuccessActivity.AddCompanySuccessActivitySubcomponent.Builder> addCompanySuccessActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AddCompanyActivity.AddCompanyActivitySubcomponent.Builder> addCompanyActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AccreditationListActivity.AccreditationListActivitySubcomponent.Builder> accreditationListActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AchievementsActivity.AchievementsActivitySubcomponent.Builder> achievementsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AccreditationActivity.AccreditationActivitySubcomponent.Builder> accreditationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CropImageActivity.CropImageActivitySubcomponent.Builder> cropImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_DocumentTypesActivity.DocumentTypesActivitySubcomponent.Builder> documentTypesActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_DocumentFilterActivity.DocumentFilterActivitySubcomponent.Builder> documentFilterActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AddResponsibility.AddResponsibilitySubcomponent.Builder> addResponsibilitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AddUserOrgActivity.AddUserOrgActivitySubcomponent.Builder> addUserOrgActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AddBoardActivity.AddBoardActivitySubcomponent.Builder> addBoardActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CompanyInfoActivity.CompanyInfoActivitySubcomponent.Builder> companyInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CompanyDetailedInfoActivity.CompanyDetailedInfoActivitySubcomponent.Builder> companyDetailedInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CompanyListActivity.CompanyListActivitySubcomponent.Builder> companyListActivitySubcomponentBuilderProvider;

  /**
   * The subcomponent declared in DocumentListActivity is DocumentFolderActivitySubcomponent, so
   * the field carries the folder name.
   */
  private Provider<ActivityModule_DocumentListActivity.DocumentFolderActivitySubcomponent.Builder> documentFolderActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BlockedUsersActivity.BlockedUsersActivitySubcomponent.Builder> blockedUsersActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_DesignationActivity.DesignationActivitySubcomponent.Builder> designationActivitySubcomponentBuilderProvider;

  /**
   * BaseActivity has its own entry like any other screen. A lookup matches only the exact runtime
   * class, so this entry does not serve types that extend BaseActivity.
   */
  private Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  /**
   * The fragment providers are kept apart from the activity ones. The injector built below is
   * typed to Activity and cannot accept a fragment instance.
   */
  private Provider<FrgamentModule_ChatNotificationFragment.ChatNotificationFragmentSubcomponent.Builder> chatNotificationFragmentSubcomponentBuilderProvider;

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
  // This field and several below are assigned here but have no declaration among the fields above.
  // The assignments rely on declarations that share these names and types.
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
}
