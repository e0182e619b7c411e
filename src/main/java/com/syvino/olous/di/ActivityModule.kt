/*
 * Registers a Dagger Android injector for every screen class listed, so each can have its @Inject
 * members filled from the application graph. Every abstract method carries
 * @ContributesAndroidInjector; the annotation processor turns each one into a subcomponent and
 * puts its factory in a map keyed by the returned class. The methods are never called. At runtime
 * an injection request looks up the exact class of the instance in that map, so a screen absent
 * here fails when it asks to be injected. The map is only consulted once this module is installed
 * in a component that supports Android injection.
 */
package com.syvino.olous.di

import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.Activities.CommentPostActivity
import com.syvino.olous.ui.Activities.NotificationsActivity
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.board.CreateBoardActivity
import com.syvino.olous.ui.board.PinsActivity
import com.syvino.olous.ui.camera.CameraActivity
import com.syvino.olous.ui.camera.CameraEditActivity
import com.syvino.olous.ui.camera.EditCameraImageActivity
import com.syvino.olous.ui.createpost.CreatePostActivity
import com.syvino.olous.ui.createpost.WebLinkBrowseActivity
import com.syvino.olous.ui.createpost.WeblinkActivity
import com.syvino.olous.ui.custom.WebviewActivity
import com.syvino.olous.ui.discover.SearchActivity
import com.syvino.olous.ui.document.CreateDocumentActivity
import com.syvino.olous.ui.document.DocumentFilterActivity
import com.syvino.olous.ui.document.DocumentFolderActivity
import com.syvino.olous.ui.document.DocumentSortActivity
import com.syvino.olous.ui.document.KnowledgeListActivity
import com.syvino.olous.ui.editprofile.AccreditationActivity
import com.syvino.olous.ui.editprofile.AccreditationListActivity
import com.syvino.olous.ui.editprofile.AchievementsActivity
import com.syvino.olous.ui.editprofile.CvGuide
import com.syvino.olous.ui.editprofile.EditCvContactInfo
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity
import com.syvino.olous.ui.editprofile.EducationListActivity
import com.syvino.olous.ui.editprofile.ExperienceListActivity
import com.syvino.olous.ui.editprofile.KeySkillsActivity
import com.syvino.olous.ui.editprofile.SoftSkillsActivity
import com.syvino.olous.ui.editprofile.SoftwareProficiencyActivity
import com.syvino.olous.ui.externalshare.OlousFeedShareActivity
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.feedcomment.FullScreenVideoActivity2
import com.syvino.olous.ui.gallery.GalleryActivity
import com.syvino.olous.ui.gallery.GalleryActivityFullScreen
import com.syvino.olous.ui.gallery.PhotoFilterActivity
import com.syvino.olous.ui.headlines.HeadlinesActivity
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.home.MenuActivity
import com.syvino.olous.ui.image.CropImageActivity
import com.syvino.olous.ui.jobs.EmploymentTypesActivity
import com.syvino.olous.ui.jobs.JobApplyActivity
import com.syvino.olous.ui.jobs.JobFiltersActivity
import com.syvino.olous.ui.jobs.JobInfoActivity
import com.syvino.olous.ui.jobs.JobListActivity
import com.syvino.olous.ui.jobs.ViewCvPdfActivity
import com.syvino.olous.ui.knowledge.CreateKnowledgeActivity
import com.syvino.olous.ui.knowledge.KnowledgeDetailActivity
import com.syvino.olous.ui.login.ForgotPasswordActivity
import com.syvino.olous.ui.login.LoginActivity
import com.syvino.olous.ui.login.NewPasswordActivity
import com.syvino.olous.ui.login.RegisterActivity
import com.syvino.olous.ui.login.ResetPasswordActivity
import com.syvino.olous.ui.login.SetupProfileActivity
import com.syvino.olous.ui.login.VerifyOTPActivity
import com.syvino.olous.ui.login.VerifyRegistrationOTP
import com.syvino.olous.ui.messaging.WebConversation
import com.syvino.olous.ui.messaging.WebMessaging
import com.syvino.olous.ui.messaging.WebSearchUser
import com.syvino.olous.ui.news.NewsActivity
import com.syvino.olous.ui.news.NewsFragmentContainer
import com.syvino.olous.ui.products.ProductDetailsActivity
import com.syvino.olous.ui.profile.AddResponsibility
import com.syvino.olous.ui.profile.AddUserOrgActivity
import com.syvino.olous.ui.profile.BlockedUsersActivity
import com.syvino.olous.ui.profile.DesignationActivity
import com.syvino.olous.ui.profile.DocumentTypesActivity
import com.syvino.olous.ui.profile.EditPersonalDetailsActivity
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.ui.profile.OrganisationsActivity
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.ui.profile.ProfessionsActivity
import com.syvino.olous.ui.profile.SectorsActivity
import com.syvino.olous.ui.profile.SoftwareSelectionActivity
import com.syvino.olous.ui.profile.UserPostsActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.splash.SplashActivity
import com.syvino.olous.ui.suggestion.SuggestedActivity
import com.syvino.olous.ui.suggestion.SuggestedUsersActivity
import com.syvino.olous.ui.vendor.AddCompanyActivity
import com.syvino.olous.ui.vendor.AddCompanySuccessActivity
import com.syvino.olous.ui.vendor.CompanyDetailedInfoActivity
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.ui.vendor.CompanyListActivity
import com.syvino.olous.ui.vendor.ListCustomerRequirementsActivity
import com.syvino.olous.ui.vendor.PostCustomerRequirementActivity
import com.syvino.olous.ui.vendor.RequirementDetailsActivity
import com.syvino.olous.ui.vendor.RequirementsSubCategoryActivity
import com.syvino.olous.ui.vendor.SearchStateCityActivity
import com.syvino.olous.ui.vendor.WebViewLinkActivity
import com.syvino.olous.ui.video.VideoActivity
import com.syvino.olous.ui.videos.VideoListActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("unused")
abstract class ActivityModule {


    /**
     * Only the return type forms the binding; the method name plays no part, which is why names
     * such as verifyEmailActivity or contactActivity below can differ from the class they return.
     */
    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun newPasswordActivity(): NewPasswordActivity

    @ContributesAndroidInjector
    abstract fun registerActivity(): RegisterActivity

    @ContributesAndroidInjector
    abstract fun resetPasswordActivity(): ResetPasswordActivity

    /**
     * Returns VerifyOTPActivity, while VerifyRegistrationOTP has its own entry further down; each
     * class may appear once, since a second contributor for the same class gives a duplicate map
     * key and the graph fails to build.
     */
    @ContributesAndroidInjector
    abstract fun verifyEmailActivity(): VerifyOTPActivity

    @ContributesAndroidInjector
    abstract fun setupProfileActivity(): SetupProfileActivity

    @ContributesAndroidInjector
    abstract fun contactActivity(): SuggestedActivity

    /**
     * No modules are listed in the annotation, so the generated subcomponent adds no bindings of
     * its own; anything this screen injects must already be bound in the enclosing component.
     */
    @ContributesAndroidInjector
    abstract fun homeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun menuActivity(): MenuActivity

    @ContributesAndroidInjector
    abstract fun createPostActivity(): CreatePostActivity

    @ContributesAndroidInjector
    abstract fun commentPostActivity(): CommentPostActivity

    /**
     * Returns EditPersonalDetailsActivity, and EditProfileMasterActivity is a separate entry
     * below, so the two screens get separate injectors.
     */
    @ContributesAndroidInjector
    abstract fun editProfileActivity(): EditPersonalDetailsActivity

    @ContributesAndroidInjector
    abstract fun suggestedUsersActivity(): SuggestedUsersActivity

    @ContributesAndroidInjector
    abstract fun blockedUsersActivity(): BlockedUsersActivity


    @ContributesAndroidInjector
    abstract fun editProfileMasterActivity(): EditProfileMasterActivity

    @ContributesAndroidInjector
    abstract fun addResponsibility(): AddResponsibility


    @ContributesAndroidInjector
    abstract fun experienceListActivity(): ExperienceListActivity


    @ContributesAndroidInjector
    abstract fun cvGuide(): CvGuide

    @ContributesAndroidInjector
    abstract fun editCvContactInfo(): EditCvContactInfo

    @ContributesAndroidInjector
    abstract fun educationListActivity(): EducationListActivity

    @ContributesAndroidInjector
    abstract fun viewCvPdfActivity(): ViewCvPdfActivity

    @ContributesAndroidInjector
    abstract fun accreditationListActivity(): AccreditationListActivity

    @ContributesAndroidInjector
    abstract fun achievementsActivity(): AchievementsActivity

    @ContributesAndroidInjector
    abstract fun softSkillsActivity(): SoftSkillsActivity

    @ContributesAndroidInjector
    abstract fun accreditationActivity(): AccreditationActivity

    @ContributesAndroidInjector
    abstract fun softwareProficiencyActivity(): SoftwareProficiencyActivity

    @ContributesAndroidInjector
    abstract fun keySkillsActivity(): KeySkillsActivity

    /**
     * The contributors carry no scope annotation, so an unscoped binding injected into
     * JobListActivity and JobInfoActivity yields two separate instances rather than one shared
     * object.
     */
    @ContributesAndroidInjector
    abstract fun jobListActivity(): JobListActivity

    @ContributesAndroidInjector
    abstract fun jobInfoActivity(): JobInfoActivity

    @ContributesAndroidInjector
    abstract fun jobApplyActivity(): JobApplyActivity

    @ContributesAndroidInjector
    abstract fun jobFiltersActivity(): JobFiltersActivity

    @ContributesAndroidInjector
    abstract fun employmentTypesActivity(): EmploymentTypesActivity

    @ContributesAndroidInjector
    abstract fun searchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun searchStateCityActivity(): SearchStateCityActivity

    /**
     * Capitalised like the class it returns; Kotlin keeps function and class names apart, so this
     * compiles and binds exactly as a lower-case name would (the same holds for
     * NotificationsActivity below).
     */
    @ContributesAndroidInjector
    abstract fun UserProfileActivity(): UserProfileActivity

    /**
     * boardsActivity contributes PinsActivity; AddBoardActivity and CreateBoardActivity follow as
     * their own separate entries.
     */
    @ContributesAndroidInjector
    abstract fun boardsActivity(): PinsActivity

    @ContributesAndroidInjector
    abstract fun organisationsActivity(): OrganisationsActivity

    @ContributesAndroidInjector
    abstract fun addUserOrgActivity(): AddUserOrgActivity

    @ContributesAndroidInjector
    abstract fun likesActivity(): LikesActivity

    @ContributesAndroidInjector
    abstract fun addBoardActivity(): AddBoardActivity

    @ContributesAndroidInjector
    abstract fun addNewBoardActivity(): CreateBoardActivity

    @ContributesAndroidInjector
    abstract fun videoActivty(): VideoActivity


    @ContributesAndroidInjector
    abstract fun videoListActivity(): VideoListActivity


    @ContributesAndroidInjector
    abstract fun designationActivity(): DesignationActivity


    @ContributesAndroidInjector
    abstract fun professionsActivity(): ProfessionsActivity

    @ContributesAndroidInjector
    abstract fun sectorsActivity(): SectorsActivity


    @ContributesAndroidInjector
    abstract fun interestsActivity(): InterestsActivity

    @ContributesAndroidInjector
    abstract fun softwareSelectionActivity(): SoftwareSelectionActivity

    @ContributesAndroidInjector
    abstract fun placeSelectionActivity(): PlaceSelectionActivity

    @ContributesAndroidInjector
    abstract fun feedCommentsActivity(): FeedCommentsActivity

    /**
     * The key is the exact runtime class, so this entry serves FullScreenVideoActivity2 only and
     * would not cover any other video screen class.
     */
    @ContributesAndroidInjector
    abstract fun fullScreenVideoActivity2(): FullScreenVideoActivity2

    @ContributesAndroidInjector
    abstract fun cropImageActivity(): CropImageActivity

    @ContributesAndroidInjector
    abstract fun companyListActivity(): CompanyListActivity

    @ContributesAndroidInjector
    abstract fun companyInfoActivity(): CompanyInfoActivity

    @ContributesAndroidInjector
    abstract fun companyDetailedInfoActivity(): CompanyDetailedInfoActivity

    @ContributesAndroidInjector
    abstract fun addCompanyActivity(): AddCompanyActivity

    @ContributesAndroidInjector
    abstract fun addCompanySuccessActivity(): AddCompanySuccessActivity

    /**
     * A new subcomponent is created on each injection request, so when a gallery or camera screen
     * is recreated its injected members are built again rather than carried over.
     */
    @ContributesAndroidInjector
    abstract fun galleryActivity(): GalleryActivity

    @ContributesAndroidInjector
    abstract fun galleryActivityFullScreen(): GalleryActivityFullScreen

    @ContributesAndroidInjector
    abstract fun cameraEditActivity(): CameraEditActivity

    @ContributesAndroidInjector
    abstract fun cameraActivity(): CameraActivity

    @ContributesAndroidInjector
    abstract fun editCameraImageActivity(): EditCameraImageActivity

    @ContributesAndroidInjector
    abstract fun photoFilterActivity(): PhotoFilterActivity

    @ContributesAndroidInjector
    abstract fun requirementsSubCategoryActivity(): RequirementsSubCategoryActivity

    @ContributesAndroidInjector
    abstract fun requirementDetailsActivity(): RequirementDetailsActivity

    @ContributesAndroidInjector
    abstract fun customerRequirementActivity(): PostCustomerRequirementActivity

    /**
     * Returns WebViewLinkActivity, which is a different class from WebviewActivity in the custom
     * package two entries down; each gets its own injector.
     */
    @ContributesAndroidInjector
    abstract fun postCustomerRequirementActivityWeb(): WebViewLinkActivity

    @ContributesAndroidInjector
    abstract fun listCustomerRequirementsActivity(): ListCustomerRequirementsActivity

    @ContributesAndroidInjector
    abstract fun webviewActivity(): WebviewActivity

    @ContributesAndroidInjector
    abstract fun createKnowledgeActivity(): CreateKnowledgeActivity

    @ContributesAndroidInjector
    abstract fun knowledgeDetailActivity(): KnowledgeDetailActivity

    @ContributesAndroidInjector
    abstract fun documentFilterActivity(): DocumentFilterActivity

    @ContributesAndroidInjector
    abstract fun knowledgeListActivity(): KnowledgeListActivity

    /**
     * documentListActivity contributes DocumentFolderActivity; the method name has no effect on
     * which class is keyed.
     */
    @ContributesAndroidInjector
    abstract fun documentListActivity(): DocumentFolderActivity

    @ContributesAndroidInjector
    abstract fun documentSortActivity(): DocumentSortActivity

    @ContributesAndroidInjector
    abstract fun createDocumentActivity(): CreateDocumentActivity

    @ContributesAndroidInjector
    abstract fun userPostsActivity(): UserPostsActivity

    @ContributesAndroidInjector
    abstract fun productDetailsActivity(): ProductDetailsActivity

    @ContributesAndroidInjector
    abstract fun weblinkActivity(): WeblinkActivity

    /**
     * An entry only takes effect when the screen itself requests injection; listing WebMessaging
     * or WebConversation here does not inject them by itself.
     */
    @ContributesAndroidInjector
    abstract fun webMessaging(): WebMessaging

    @ContributesAndroidInjector
    abstract fun webConversation(): WebConversation

    @ContributesAndroidInjector
    abstract fun webLinkBrowseActivity(): WebLinkBrowseActivity

    @ContributesAndroidInjector
    abstract fun webSearchUser(): WebSearchUser

    @ContributesAndroidInjector
    abstract fun olousFeedShareActivity(): OlousFeedShareActivity

    @ContributesAndroidInjector
    abstract fun NotificationsActivity(): NotificationsActivity

    @ContributesAndroidInjector
    abstract fun newsActivity(): NewsActivity

    @ContributesAndroidInjector
    abstract fun documentTypesActivity(): DocumentTypesActivity

    @ContributesAndroidInjector
    abstract fun newsFragmentContainer(): NewsFragmentContainer

    @ContributesAndroidInjector
    abstract fun headlinesActivity(): HeadlinesActivity

    /**
     * Because lookup uses the runtime class of the instance, this entry applies only to objects
     * whose class is exactly BaseActivity; a subclass is matched by its own entry, not by this
     * one.
     */
    @ContributesAndroidInjector
    abstract fun baseActivity(): BaseActivity

    @ContributesAndroidInjector
    abstract fun verifyRegistrationOTP(): VerifyRegistrationOTP

    @ContributesAndroidInjector
    abstract fun forgotPasswordActivity(): ForgotPasswordActivity

    /**
     * The order of the methods has no effect on injection or on which screen starts first;
     * SplashActivity being last changes nothing.
     */
    @ContributesAndroidInjector
    abstract fun splashActivity(): SplashActivity


}
