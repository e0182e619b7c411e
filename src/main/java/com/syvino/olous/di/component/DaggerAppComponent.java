package com.syvino.olous.di.component;

import android.app.Application;
import com.syvino.olous.di.ActivityModule_ContactActivity;
import com.syvino.olous.di.ActivityModule_PostCustomerRequirementActivityWeb;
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
import com.syvino.olous.di.FrgamentModule_ProfileFragment;
import com.syvino.olous.di.FrgamentModule_SuggestionListFragment;
import com.syvino.olous.di.FrgamentModule_UserPostsFragment;
import com.syvino.olous.di.FrgamentModule_VideoCommentsFragment;
import com.syvino.olous.di.FrgamentModule_VideoFragment;
import com.syvino.olous.di.FrgamentModule_VideoGalleryFragment;
import com.syvino.olous.di.FrgamentModule_VideoListFragment;
import com.syvino.olous.di.NetworkModule;
import com.syvino.olous.di.factory.ViewModelFactory;

import javax.inject.Provider;

/**
 * Dagger component behind AppComponent. It keeps one Provider per screen subcomponent builder, so
 * a builder is only obtained when get() is called on its Provider.
 */
public final class DaggerAppComponent implements AppComponent {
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
}
