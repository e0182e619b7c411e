/*
 * Provides a base RecyclerView adapter in which every row's BaseItem names its own layout, and
 * that layout resource id also serves as the row's view type. Data flows from getItemViewType
 * through getViewType to the item's getLayoutId. onCreateViewHolder then either builds the loading
 * row for TYPE_LOADER or lets onCreateHolder inflate that layout and pick a holder class by
 * comparing the id against FeedCellTypes values. onBindViewHolder hands the item at the same
 * position to onBind, which configures BaseViewHolder rows, and onViewRecycled gives those holders
 * a cleanup hook. The shared items list is read for count, type and binding, so any change to it
 * must be followed by the matching notify call before RecyclerView asks again.
 */
package com.syvino.olous.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.board.viewholders.ClipsViewHolder
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.ui.discover.viewHolders.HorizontalBusinessCellContainer
import com.syvino.olous.ui.discover.viewHolders.HorizontalLibraryCellContainer
import com.syvino.olous.ui.discover.viewHolders.HorizontalUsersCellContainer
import com.syvino.olous.ui.discover.viewHolders.UserCardViewHolder
import com.syvino.olous.ui.headlines.viewholders.HeadlineCellViewHolder
import com.syvino.olous.ui.headlines.viewholders.HeadlineContainerViewHolder
import com.syvino.olous.ui.headlines.viewholders.HeadlineFullScreenViewHolder
import com.syvino.olous.ui.products.viewHolders.ProductImageViewHolder
import com.syvino.olous.ui.products.viewHolders.ProductListViewHolder
import com.syvino.olous.ui.products.viewHolders.ProductViewHolder
import com.syvino.olous.ui.vendor.viewHolders.AboutCompanyViewHolder
import com.syvino.olous.ui.vendor.viewHolders.CatalougeViewHolder
import com.syvino.olous.ui.vendor.viewHolders.CompanyActionViewHolder
import com.syvino.olous.ui.vendor.viewHolders.CompanyContactViewHolder
import com.syvino.olous.ui.vendor.viewHolders.CompanyTitleViewHolder
import com.syvino.olous.ui.vendor.viewHolders.CompanyViewPagerViewHolder
import com.syvino.olous.ui.videos.viewholders.DefaultVideoViewHolder
import com.syvino.olous.viewHolders.ActionViewHolder
import com.syvino.olous.viewHolders.ActivitiesViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.BlankDividerViewHolder
import com.syvino.olous.viewHolders.BlockedUsersViewHolder
import com.syvino.olous.viewHolders.BoardSelectorViewHolder
import com.syvino.olous.viewHolders.BoardViewHolder
import com.syvino.olous.viewHolders.CVAchivementsViewHolder
import com.syvino.olous.viewHolders.CVEduHexagonViewHolder
import com.syvino.olous.viewHolders.CVExperienceHexagonViewHolder
import com.syvino.olous.viewHolders.CVFollowButtonHolder
import com.syvino.olous.viewHolders.CVFollowerCountViewHolder
import com.syvino.olous.viewHolders.CVInterestsGraphHolder
import com.syvino.olous.viewHolders.CVKeySkillsViewHolder
import com.syvino.olous.viewHolders.CVPostCountViewHolder
import com.syvino.olous.viewHolders.CVProfessionalJourneyCountViewHolder
import com.syvino.olous.viewHolders.CVProfilePictureViewHolder
import com.syvino.olous.viewHolders.CVSoftSkillsViewHolder
import com.syvino.olous.viewHolders.CVSoftwareSkillsGraphViewHolder
import com.syvino.olous.viewHolders.CVViewPdfButtonViewHolder
import com.syvino.olous.viewHolders.CVViewProfileViewHolder
import com.syvino.olous.viewHolders.ChatNotificationViewHolder
import com.syvino.olous.viewHolders.CommentActionViewHolder
import com.syvino.olous.viewHolders.CommentTextViewHolder
import com.syvino.olous.viewHolders.CompanyDetailedInfoDescriptionViewHolder
import com.syvino.olous.viewHolders.CompanyDetailedInfoTitleViewHolder
import com.syvino.olous.viewHolders.CompanyDetailedInfoTurnOverViewHolder
import com.syvino.olous.viewHolders.CompanyEmployeeListViewHolder
import com.syvino.olous.viewHolders.CompanyFollowButtonHolder
import com.syvino.olous.viewHolders.CompanyTaglineViewHolder
import com.syvino.olous.viewHolders.ContentViewHolder
import com.syvino.olous.viewHolders.CreatePostViewHolder
import com.syvino.olous.viewHolders.CtaTitleViewHolder
import com.syvino.olous.viewHolders.CtaViewHolder
import com.syvino.olous.viewHolders.CustomerLeadsListViewHolder
import com.syvino.olous.viewHolders.DividerViewHolder
import com.syvino.olous.viewHolders.DocumentsRowStyleViewHolder
import com.syvino.olous.viewHolders.DocumentsViewHolder
import com.syvino.olous.viewHolders.HorizontalDocumentHolder
import com.syvino.olous.viewHolders.HorizontalListViewHolder
import com.syvino.olous.viewHolders.HorizontalNewsFeedViewHolder
import com.syvino.olous.viewHolders.ImageViewHolder
import com.syvino.olous.viewHolders.JobsAboutCompanyViewHolder
import com.syvino.olous.viewHolders.JobsCompanyWebsiteViewHolder
import com.syvino.olous.viewHolders.JobsInfoCompanyDetailsViewHolder
import com.syvino.olous.viewHolders.JobsInfoDescriptionViewHolder
import com.syvino.olous.viewHolders.JobsInfoDetailsViewHolder
import com.syvino.olous.viewHolders.JobsInfoOtherDetailsViewHolder
import com.syvino.olous.viewHolders.JobsInfoProfileRequirementViewHolder
import com.syvino.olous.viewHolders.JobsInfoTitleViewHolder
import com.syvino.olous.viewHolders.JobsListHeaderViewHolder
import com.syvino.olous.viewHolders.JobsListViewHolder
import com.syvino.olous.viewHolders.LoaderViewHolder
import com.syvino.olous.viewHolders.NewsItemViewHolder
import com.syvino.olous.viewHolders.NewsSuggestionHeaderViewHolder
import com.syvino.olous.viewHolders.NewsSuggestionViewHolder
import com.syvino.olous.viewHolders.ProDocHeaderHolder
import com.syvino.olous.viewHolders.ProFollowCountHolder
import com.syvino.olous.viewHolders.ProInfoViewHolder
import com.syvino.olous.viewHolders.ProfileTagHolder
import com.syvino.olous.viewHolders.SearchCityStateViewHolder
import com.syvino.olous.viewHolders.SearchPostViewHolder
import com.syvino.olous.viewHolders.SearchRequirementSubCategoryViewHolder
import com.syvino.olous.viewHolders.SearchVendorViewHolder
import com.syvino.olous.viewHolders.ShareViewHolder
import com.syvino.olous.viewHolders.SuggestionHeaderViewHolder
import com.syvino.olous.viewHolders.TitleViewHolder
import com.syvino.olous.viewHolders.UserCompaniesViewHolder
import com.syvino.olous.viewHolders.UserSuggestionViewHolder
import com.syvino.olous.viewHolders.UserViewHolder
import com.syvino.olous.viewHolders.VCardVendorViewHolder
import com.syvino.olous.viewHolders.VideoViewHolder
import com.syvino.olous.viewHolders.WebLinkViewHolder
import javax.inject.Inject

/**
 * This is a basic implemention of the RecyclerView adapter.
 * It provides the basic functionality such as holder creation, item count, etc.
 * You need to pass the list of your items and the adapter will look through it to determine your view holder type.
 *
 * @param T - The generic of the item.
 * @param items - The list of items.
 */
abstract class OlousAdapter<T>(
        val context: Context,
        val items: ArrayList<BaseItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmName("itemList") fun getItems() = items
    /**
     * Only addLoading writes this flag, and nothing in this class reads it. getItemCount,
     * getViewType and onBindViewHolder all behave the same whatever its value.
     */
    private var isLoaderVisible = false
    /**
     * View types are normally layout resource ids taken from getLayoutId. onCreateViewHolder tests
     * this value before anything else, so a row reports 1010 as its type only if its getLayoutId
     * returns 1010 or a subclass overrides getItemViewType.
     */
    internal val TYPE_LOADER = 1010

    /**
     * This is field injection through javax.inject. Reading the property before the injector has
     * filled it throws UninitializedPropertyAccessException, and no method shown here reads it.
     */
    @Inject
    lateinit var sharedPreference: CoreSharedPreferences

    /**
     * Creates the loading row for TYPE_LOADER, otherwise delegates to onCreateHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The loader check runs first, so TYPE_LOADER always gets the loading row, even if some
        // FeedCellTypes value happened to equal 1010.
        return if (viewType == TYPE_LOADER) {
            // attachToRoot is false because RecyclerView attaches the item view itself. The parent
            // is still passed so the row's root layout params are resolved against it.
            val view = LayoutInflater.from(context).inflate(R.layout.row_loading, parent, false)
            // The holder class matters for binding: onBindViewHolder checks for exactly this type
            // and never asks for an item for it.
            LoadingViewHolder(
                    view
            )
        } else onCreateHolder(parent, viewType)
    }

    /**
     * RecyclerView calls this when a holder goes back to the pool, before it is reused for another
     * position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The base implementation runs first, and then BaseViewHolder rows get viewRecycled() so
        // they can drop state left from their previous item. Holders of other classes get no extra
        // step.
        super.onViewRecycled(holder)
        if (holder is BaseViewHolder) {
            holder.viewRecycled()
        }
    }

    /**
     * The count is exactly the size of items. A loading row is shown only if the list holds an
     * item for it, because no extra footer position is added here.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binding depends on position indexing into items, so the list must not change without a
     * notify call. Otherwise the position can point past the end and items[position] throws
     * IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows are skipped completely, so no item is read for them and onBind is never
        // called for them.
        if (holder !is LoadingViewHolder) {
            // The item passed here is a non-null element of items, so the model!! in the default
            // onBind cannot fail on this path.
            onBind(holder, items[position], position)
        }
    }

    /**
     * RecyclerView uses the returned value both to choose which pool to reuse holders from and as
     * the viewType given to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    // The view type of an item is its layout id.
    fun getViewType(position: Int): Int {
        // Example: if items[0].getLayoutId() returns the layout id stored in
        // FeedCellTypes.USER_CELL.type, then position 0 reports that id as its type.
        // onCreateHolder inflates that layout and returns a UserViewHolder, and onBind then calls
        // configure(context, items[0]) on it. Two items with the same layout id share one view
        // type and one recycled pool.
        return items[position].getLayoutId()
    }

    /**
     * Method for creating your view holder.
     *
     * @param parent - The parent view.
     * @param viewType - The type of the view which is defined by you when populting the list of items.
     * @return The view holder.
     */
    fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated before any branch runs, so every viewType reaching here must be a
        // real layout resource id. If it is not, inflation throws before a holder is chosen. The
        // same inflated view is given to whichever holder matches.
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        // The branches are tested from top to bottom and the first match wins. If two
        // FeedCellTypes entries shared a type value, only the earlier branch could ever be
        // reached. Adding a cell type means adding a branch anywhere before the final else;
        // without one, the row falls through to a plain BaseViewHolder.
        return if (FeedCellTypes.USER_CELL.type == viewType) {
            UserViewHolder(view)
        } else if (FeedCellTypes.USER_COMAPNIES_CELL.type == viewType) {
            UserCompaniesViewHolder(view)
        } else if (FeedCellTypes.CONTENT_CELL.type == viewType) {
            ContentViewHolder(view)
        } else if (FeedCellTypes.ACTIONS_CELL.type == viewType) {
            ActionViewHolder(view)
        } else if (FeedCellTypes.DIVIDER_CELL.type == viewType) {
            DividerViewHolder(view)
        } else if (FeedCellTypes.DIVIDER_CELL_BLANK.type == viewType) {
            BlankDividerViewHolder(view)
        } else if (FeedCellTypes.IMAGE_CELL.type == viewType) {
            ImageViewHolder(view)
        } else if (FeedCellTypes.HEADLINES_CONTAINER_CELL.type == viewType) {
            HeadlineContainerViewHolder(view)
        } else if (FeedCellTypes.HORIZONTAL_USERS_CONTAINER.type == viewType) {
            // The three horizontal container types from the discover screens each get their own
            // container holder, while still using the layout the item named.
            HorizontalUsersCellContainer(view)
        } else if (FeedCellTypes.HORIZONTAL_BUSINESS_CONTAINER.type == viewType) {
            HorizontalBusinessCellContainer(view)
        } else if (FeedCellTypes.HORIZONTAL_LIBRARY_CONTAINER.type == viewType) {
            HorizontalLibraryCellContainer(view)
        } else if (FeedCellTypes.USER_CARD.type == viewType) {
            UserCardViewHolder(view)
        } else if (FeedCellTypes.VIDEO_CELL.type == viewType) {
            VideoViewHolder(view)
        } else if (FeedCellTypes.DEFAULT_VIDEO_CELL.type == viewType) {
            DefaultVideoViewHolder(view)
        } else if (FeedCellTypes.SHARE_CELL.type == viewType) {
            ShareViewHolder(view)
        } else if (FeedCellTypes.CTA_CELL.type == viewType) {
            CtaViewHolder(view)
        } else if (FeedCellTypes.TITLE_CELL.type == viewType) {
            TitleViewHolder(view)
        } else if (FeedCellTypes.URL_CELL.type == viewType) {
            WebLinkViewHolder(view)
        } else if (FeedCellTypes.BOARD_CELL.type == viewType) {
            BoardViewHolder(view)
        } else if (FeedCellTypes.DOCUMENT_CELL.type == viewType) {
            DocumentsViewHolder(view)
        } else if (FeedCellTypes.DOCUMENT_CELL_ROW_STYLE.type == viewType) {
            DocumentsRowStyleViewHolder(view)
        } else if (FeedCellTypes.PRO_DOCUMENT_CELL.type == viewType) {
            // PRO_DOCUMENT_CELL maps to HorizontalDocumentHolder, not to either of the two
            // DocumentsViewHolder variants used for DOCUMENT_CELL and DOCUMENT_CELL_ROW_STYLE just
            // above.
            HorizontalDocumentHolder(view)
        } else if (FeedCellTypes.LOADER_CELL.type == viewType) {
            // Unlike the TYPE_LOADER row, this loader cell comes from an item in the list with its
            // own layout id, so it is counted in getItemCount.
            LoaderViewHolder(view)
        } else if (FeedCellTypes.NOTIFICATION_LEADS_COUNT.type == viewType) {
            // Five notification types, from NOTIFICATION_LEADS_COUNT down to NOTIFICATION_CELL,
            // all create an ActivitiesViewHolder. Only their layouts differ, since each item
            // inflates the layout id it reported.
            ActivitiesViewHolder(view)
        } else if (FeedCellTypes.NOTIFICATION_SECTION_HEADER_CELL.type == viewType) {
            ActivitiesViewHolder(view)
        } else if (FeedCellTypes.NOTIFICATION_JOBS_COUNT.type == viewType) {
            ActivitiesViewHolder(view)
        } else if (FeedCellTypes.NOTIFICATION_EVENT_COUNT.type == viewType) {
            ActivitiesViewHolder(view)
        } else if (FeedCellTypes.NOTIFICATION_CELL.type == viewType) {
            ActivitiesViewHolder(view)
        } else if (FeedCellTypes.CHAT_NOTIFICATION_CELL.type == viewType) {
            // Chat notifications are the one notification type here with a holder of their own
            // instead of ActivitiesViewHolder.
            ChatNotificationViewHolder(view)
        } else if (FeedCellTypes.COMMENT_TEXT_CELL.type == viewType) {
            CommentTextViewHolder(view)
        } else if (FeedCellTypes.COMMENT_ACTION_CELL.type == viewType) {
            CommentActionViewHolder(view)
        } else if (FeedCellTypes.CLIPS_CELL.type == viewType) {
            ClipsViewHolder(view)
        } else if (FeedCellTypes.NEWS_CELL.type == viewType) {
            NewsItemViewHolder(view)
        } else if (FeedCellTypes.BOARD_SELECTOR_CELL.type == viewType) {
            BoardSelectorViewHolder(view)
        } else if (FeedCellTypes.HORIZONTAL_LIST_CELL.type == viewType) {
            HorizontalListViewHolder(view)
        } else if (FeedCellTypes.USER_SUGGESTION_CELL.type == viewType) {
            UserSuggestionViewHolder(view)
        } else if (FeedCellTypes.USER_SUGGESTION_HEADER_CELL.type == viewType) {
            SuggestionHeaderViewHolder(view)
        } else if (FeedCellTypes.HORIZONTAL_NEWS_CELL.type == viewType) {
            HorizontalNewsFeedViewHolder(view)
        } else if (FeedCellTypes.NEWS_SUGGESTION_CELL.type == viewType) {
            NewsSuggestionViewHolder(view)
        } else if (FeedCellTypes.NEWS_SUGGESTION_HEADER_CELL.type == viewType) {
            NewsSuggestionHeaderViewHolder(view)
        } else if (FeedCellTypes.PRO_INFO_CELL.type == viewType) {
            ProInfoViewHolder(view)
        } else if (FeedCellTypes.PRO_TAG_CELL.type == viewType) {
            ProfileTagHolder(view)
        } else if (FeedCellTypes.PRO_FOLLOW_CELL.type == viewType) {
            ProFollowCountHolder(view)
        } else if (FeedCellTypes.PRO_DOC_HEADER_CELL.type == viewType) {
            ProDocHeaderHolder(view)
        } else if (FeedCellTypes.CV_FOLLOWER_BUTTONS.type == viewType) {
            CVFollowButtonHolder(view)
        } else if (FeedCellTypes.CV_VIEW_CV_BUTTON.type == viewType) {
            CVViewPdfButtonViewHolder(view)
        } else if (FeedCellTypes.CV_INTEREST_GRAPH.type == viewType) {
            CVInterestsGraphHolder(view)
        } else if (FeedCellTypes.VIEW_PROFILE_CELL.type == viewType) {
            CVViewProfileViewHolder(view)
        } else if (FeedCellTypes.SEARCH_VENDOR_CELL.type == viewType) {
            SearchVendorViewHolder(view)
        } else if (FeedCellTypes.VCARD_VENDOR_CELL.type == viewType) {
            VCardVendorViewHolder(view)
        } else if (FeedCellTypes.PRODUCT_LIST_CELL.type == viewType) {
            ProductListViewHolder(view)
        } else if (FeedCellTypes.COMPANY_VIEW_PAGER_CELL.type == viewType) {
            CompanyViewPagerViewHolder(view)
        } else if (FeedCellTypes.PRODUCT_IMAGE_CELL.type == viewType) {
            ProductImageViewHolder(view)
        } else if (FeedCellTypes.PRODUCT_CELL.type == viewType) {
            ProductViewHolder(view)
        } else if (FeedCellTypes.COMPANY_CONTACT_CELL.type == viewType) {
            CompanyContactViewHolder(view)
        } else if (FeedCellTypes.COMPANY_ABOUT_CELL.type == viewType) {
            AboutCompanyViewHolder(view)
        } else if (FeedCellTypes.CATALOUGE_CELL.type == viewType) {
            CatalougeViewHolder(view)
        } else if (FeedCellTypes.SEARCH_POST_CELL.type == viewType) {
            SearchPostViewHolder(view)
        } else if (FeedCellTypes.SEARCH_CITY_STATE_CELL.type == viewType) {
            SearchCityStateViewHolder(view)
        } else if (FeedCellTypes.SEARCH_REQUIREMENT_SUB_CATEGORY_CELL.type == viewType) {
            SearchRequirementSubCategoryViewHolder(view)
        } else if (FeedCellTypes.COMPANY_FOLLOWER_BUTTONS.type == viewType) {
            CompanyFollowButtonHolder(view)
        } else if (FeedCellTypes.COMPANY_TITLE_CELL.type == viewType) {
            CompanyTitleViewHolder(view)
        } else if (FeedCellTypes.COMPANY_TAGLINE_CELL.type == viewType) {
            CompanyTaglineViewHolder(view)
        } else if (FeedCellTypes.COMPANY_ACTION_CELL.type == viewType) {
            CompanyActionViewHolder(view)
        } else if (FeedCellTypes.COMPANY_DETAILED_INFO_TITLE_CELL.type == viewType) {
            CompanyDetailedInfoTitleViewHolder(view)
        } else if (FeedCellTypes.COMPANY_DETAILED_INFO_DESCRIPTION_CELL.type == viewType) {
            CompanyDetailedInfoDescriptionViewHolder(view)
        } else if (FeedCellTypes.COMPANY_DETAILED_INFO_TURNOVER_CELL.type == viewType) {
            CompanyDetailedInfoTurnOverViewHolder(view)
        } else if (FeedCellTypes.COMPANY_DETAILED_INFO_EMPLOYEE_CELL.type == viewType) {
            CompanyEmployeeListViewHolder(view)
        } else if (FeedCellTypes.CUSTOMER_REQUIREMENT_LIST_CELL.type == viewType) {
            CustomerLeadsListViewHolder(view)
        } else if (FeedCellTypes.JOBS_LIST_CELL.type == viewType) {
            JobsListViewHolder(view)
        } else if (FeedCellTypes.JOBS_LIST_HEADER_CELL.type == viewType) {
            JobsListHeaderViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_TITLE_CELL.type == viewType) {
            JobsInfoTitleViewHolder(view)
        } else if (FeedCellTypes.JOBS_ABOUT_COMPANY_CELL.type == viewType) {
            JobsAboutCompanyViewHolder(view)
        } else if (FeedCellTypes.JOBS_COMPANY_WEBSITE_CELL.type == viewType) {
            JobsCompanyWebsiteViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_APPLY_COMPANY_CELL.type == viewType) {
            JobsInfoCompanyDetailsViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_DESCRIPTION_CELL.type == viewType) {
            JobsInfoDescriptionViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_PROFILE_REQUIREMENT_CELL.type == viewType) {
            JobsInfoProfileRequirementViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_JOB_DETAILS_CELL.type == viewType) {
            JobsInfoDetailsViewHolder(view)
        } else if (FeedCellTypes.JOBS_INFO_OTHER_DETAILS.type == viewType) {
            JobsInfoOtherDetailsViewHolder(view)
        } else if (FeedCellTypes.CV_PROFILE_CELL.type == viewType) {
            CVProfilePictureViewHolder(view)
        } else if (FeedCellTypes.CV_FOLLOWER_COUNT_CELL.type == viewType) {
            CVFollowerCountViewHolder(view)
        } else if (FeedCellTypes.CV_POST_COUNT_CELL.type == viewType) {
            CVPostCountViewHolder(view)
        } else if (FeedCellTypes.CV_PROFESSIONAL_JOURNEY_TEXT.type == viewType) {
            CVProfessionalJourneyCountViewHolder(view)
        } else if (FeedCellTypes.CV_EXPERIENCE_HEXAGONE_CELL.type == viewType) {
            CVExperienceHexagonViewHolder(view)
        } else if (FeedCellTypes.CV_EDU_HEXAGONE_CELL.type == viewType) {
            CVEduHexagonViewHolder(view)
        } else if (FeedCellTypes.CV_SOFTWARE_SKILLS_GRAPH.type == viewType) {
            CVSoftwareSkillsGraphViewHolder(view)
        } else if (FeedCellTypes.CV_KEY_SKILLS_CELL.type == viewType) {
            CVKeySkillsViewHolder(view)
        } else if (FeedCellTypes.CV_ACHIVEMENTS_CELL.type == viewType) {
            CVAchivementsViewHolder(view)
        } else if (FeedCellTypes.CV_SOFT_SKILLS_CELL.type == viewType) {
            CVSoftSkillsViewHolder(view)
        } else if (FeedCellTypes.HEADLINE_CELL.type == viewType) {
            HeadlineCellViewHolder(view)
        } else if (FeedCellTypes.HEADLINE_FULLSCREEN_CELL.type == viewType) {
            HeadlineFullScreenViewHolder(view)
        } else if (FeedCellTypes.TIMELINE_CREATE_POST_CELL.type == viewType) {
            CreatePostViewHolder(view)
        } else if (FeedCellTypes.TIMELINE_CTA_TITLE_CELL.type == viewType) {
            CtaTitleViewHolder(view)
        } else if (FeedCellTypes.BLOCKED_USER_CELL.type == viewType) {
            BlockedUsersViewHolder(view)
        } else {
            // This fallback handles any layout id that matches no FeedCellTypes branch. Such a row
            // is still inflated, and if it is bound through onBind it gets configure called like
            // any other BaseViewHolder.
            BaseViewHolder(view)
        }
    }

    /**
     * Bind event which is triggered for every holder except the loading row; only a BaseViewHolder gets configured here.
     * Override this method to provide a way of specifying an event for each of your view holders.
     *
     * @param holder - The view holder.
     * @param model - The item.
     * @param position - The item position.
     */
    open fun onBind(holder: RecyclerView.ViewHolder, model: BaseItem?, position: Int) {
        // Holders that are not BaseViewHolder are left alone by this default. A subclass that
        // overrides onBind must configure those holders itself, and should keep this call for
        // BaseViewHolder rows it does not handle.
        if (holder is BaseViewHolder) {
            // The non-null assertion throws NullPointerException if a caller passes a null model.
            // onBindViewHolder never does, because it always passes a list element.
            holder.configure(context, model!!)
        }
    }

    /**
     * This method will be called when we display the footer of list.
     */
    fun addLoading() {
        // Only the flag changes here. No item is inserted and no notify call is made, so the list
        // on screen stays the same until items change.
        isLoaderVisible = true
    }

    /**
     * This method will be called when item loading is finished.
     */
    fun removeLoading() {
    }

    /**
     * The id is simply the position. For example, the item at position 3 has id 3, and after one
     * item is inserted above it, that same item has id 4.
     */
    override fun getItemId(position: Int): Long {
        // Widening Int to Long cannot overflow, and each position from 0 to itemCount − 1 maps to
        // its own distinct id.
        return position.toLong()
    }

}
