/*
 * Lists every kind of list row, each tied through type to the layout resource it inflates.
 * Constants are grouped by screen under inline headings. Declaration order matters only to
 * values() and ordinal. A new constant compiles only if its layout file exists, because R.layout
 * must contain that name.
 */
package com.syvino.olous.enums

import com.syvino.olous.R

/**
 * type holds a generated R.layout ID, not a small code. The IDs are assigned at build time, so a
 * stored type cannot be relied on after a rebuild.
 */
enum class FeedCellTypes (val type:Int) {

    //postcell
    USER_CELL(R.layout.home_feed_row_item_top),
    CONTENT_CELL(R.layout.home_feed_content_item),
    TITLE_CELL(R.layout.home_feed_title_item),
    URL_CELL(R.layout.home_feed_web_item),
    IMAGE_CELL(R.layout.home_feed_row_item_img_content),
    VIDEO_CELL(R.layout.home_feed_row_item_video_content),
    DEFAULT_VIDEO_CELL(R.layout.row_default_video),
    SEARCH_CITY_STATE_CELL(R.layout.row_city_state_search_cell),
    SEARCH_REQUIREMENT_SUB_CATEGORY_CELL(R.layout.row_interest),
    ACTIONS_CELL(R.layout.home_feed_row_item_bottom),
    DIVIDER_CELL( R.layout.home_feed_divider_item),
    /**
     * Reuses DIVIDER_CELL's layout, so both constants carry the same type. Code that maps a type
     * back to a constant cannot tell them apart and must use the constant itself.
     */
    DIVIDER_CELL_BLANK( R.layout.home_feed_divider_item),
    CTA_CELL(R.layout.cta_row),
    SHARE_CELL(R.layout.home_feed_row_shared),
    BOARD_CELL(R.layout.cell_board_item),
    DOCUMENT_CELL(R.layout.cell_documents_item),
    TIMELINE_CREATE_POST_CELL(R.layout.row_timeline_create_post),
    TIMELINE_CTA_TITLE_CELL(R.layout.row_cta_title_timeline),
    BLOCKED_USER_CELL(R.layout.blocked_user_cell),
    DOCUMENT_CELL_ROW_STYLE(R.layout.document_item_row_style),
    NOTIFICATION_CELL( R.layout.row_notification),

    //alerts counts
    NOTIFICATION_JOBS_COUNT( R.layout.row_alert_count_job),
    NOTIFICATION_LEADS_COUNT( R.layout.row_alert_count_business),
    NOTIFICATION_EVENT_COUNT( R.layout.row_alert_count_event),

    //chat notification
    CHAT_NOTIFICATION_CELL( R.layout.row_chat_notification),

    //loader
    LOADER_CELL( R.layout.loader_cell),

    //comments
    COMMENT_TEXT_CELL( R.layout.row_feed_comment_text_cell),
    COMMENT_ACTION_CELL( R.layout.row_feed_comment_action_cell),

    //clips
    CLIPS_CELL( R.layout.cell_clips_item),

    SEARCH_POST_CELL( R.layout.cell_search_post_item),

    BOARD_SELECTOR_CELL(R.layout.cell_board_selector_item),

    /**
     * These two use layouts separate from the item cells below: cell_user_suggestion here, versus
     * cell_user_suggestion_item for USER_SUGGESTION_CELL.
     */
    HORIZONTAL_LIST_CELL(R.layout.cell_user_suggestion),
    HORIZONTAL_NEWS_CELL(R.layout.cell_news_suggestion),

    NEWS_SUGGESTION_CELL(R.layout.cell_news_suggestion_item),
    NEWS_SUGGESTION_HEADER_CELL(R.layout.cell_news_suggestion_header),
    USER_SUGGESTION_CELL(R.layout.cell_user_suggestion_item),
    USER_SUGGESTION_HEADER_CELL(R.layout.cell_user_suggestion_header),

    //header
    NOTIFICATION_SECTION_HEADER_CELL( R.layout.row_notification_title),

    //profile
    PRO_INFO_CELL( R.layout.profile_info_cell_1),
    PRO_TAG_CELL( R.layout.profile_tag_cell),
    PRO_FOLLOW_CELL( R.layout.profile_follow_count_cell_4),

    PRO_DOC_HEADER_CELL( R.layout.profile_document_header_cell),
    PRO_DOCUMENT_CELL(R.layout.profile_document_cell),

    PRO_FOLLOW_CHAT_CELL(R.layout.cell_pro_follow_item),
    VIEW_PROFILE_CELL(R.layout.cell_view_profile),

    //news
    NEWS_CELL(R.layout.cell_news_item),
    HEADLINE_CELL(R.layout.layout_headline_cell),
    HEADLINE_FULLSCREEN_CELL(R.layout.layout_headline_fullscreen),

    USER_COMAPNIES_CELL(R.layout.cell_user_companies),
    COMPANY_LIST_CELL(R.layout.row_company_list_item),
    //vendors
    SEARCH_VENDOR_CELL(R.layout.row_company_list_item),
    VCARD_VENDOR_CELL(R.layout.row_v_card),

    PRODUCT_LIST_CELL(R.layout.row_product_list_item),

    /**
     * The company group runs to COMPANY_FOLLOWER_BUTTONS; each of its twelve constants points to a
     * different layout.
     */
    COMPANY_VIEW_PAGER_CELL(R.layout.row_compnay_view_pager),
    PRODUCT_IMAGE_CELL(R.layout.row_product_image),
    COMPANY_TITLE_CELL(R.layout.row_company_title),
    COMPANY_TAGLINE_CELL(R.layout.row_company_tagline),
    COMPANY_ACTION_CELL(R.layout.row_comapny_action_buttons),
    COMPANY_PRODUCT_LIST_CELL(R.layout.row_company_products_list),
    COMPANY_DETAILED_INFO_TITLE_CELL(R.layout.row_company_detailed_info_title),
    COMPANY_DETAILED_INFO_DESCRIPTION_CELL(R.layout.row_company_detailed_info_description),
    COMPANY_DETAILED_INFO_TURNOVER_CELL(R.layout.row_company_detailed_info_turnover),
    COMPANY_DETAILED_INFO_EMPLOYEE_CELL(R.layout.row_company_employee_list),
    CUSTOMER_REQUIREMENT_LIST_CELL(R.layout.row_leads_list),
    COMPANY_FOLLOWER_BUTTONS(R.layout.row_company_follow_edit_buttons),

    /**
     * Ten job constants follow, each with its own layout.
     */
    JOBS_LIST_CELL(R.layout.row_jobs_list_item),
    JOBS_INFO_TITLE_CELL(R.layout.row_jobs_info_title),
    JOBS_INFO_APPLY_COMPANY_CELL(R.layout.row_jobs_info_company_details),
    JOBS_INFO_DESCRIPTION_CELL(R.layout.row_jobs_info_description),
    JOBS_INFO_PROFILE_REQUIREMENT_CELL(R.layout.row_jobs_info_profile_requirement),
    JOBS_INFO_JOB_DETAILS_CELL(R.layout.row_jobs_info_details),
    JOBS_INFO_OTHER_DETAILS(R.layout.row_jobs_info_other_details),
    JOBS_ABOUT_COMPANY_CELL(R.layout.row_jobs_about_company),
    JOBS_COMPANY_WEBSITE_CELL(R.layout.row_jobs_company_website),
    JOBS_LIST_HEADER_CELL(R.layout.row_jobs_list_header),


    /**
     * The CV group runs to CV_ACHIVEMENTS_CELL; each of its thirteen constants has its own layout.
     */
    CV_PROFILE_CELL(R.layout.row_cv_profile_picture),
    CV_FOLLOWER_COUNT_CELL(R.layout.row_cv_followers_count),
    CV_POST_COUNT_CELL(R.layout.row_cv_post_count),
    CV_VIEW_CV_BUTTON(R.layout.row_cv_view_pdf),
    CV_FOLLOWER_BUTTONS(R.layout.row_cv_follow_buttons),
    CV_INTEREST_GRAPH(R.layout.row_cv_interest_pie_graph),
    CV_PROFESSIONAL_JOURNEY_TEXT(R.layout.row_cv_professional_journey),
    CV_EXPERIENCE_HEXAGONE_CELL(R.layout.row_cv_experience_hexagone),
    CV_EDU_HEXAGONE_CELL(R.layout.row_cv_edu_hexagon),
    CV_SOFTWARE_SKILLS_GRAPH(R.layout.row_cv_software_skills_graph),
    CV_KEY_SKILLS_CELL(R.layout.row_cv_key_skillset),
    CV_SOFT_SKILLS_CELL(R.layout.row_cv_soft_skillset),
    CV_ACHIVEMENTS_CELL(R.layout.row_cv_achivements),


    HEADLINES_CONTAINER_CELL(R.layout.layout_horizontal_scrolling_cell_container),
    HORIZONTAL_USERS_CONTAINER(R.layout.layout_horizontal_users_cell_container),
    HORIZONTAL_BUSINESS_CONTAINER(R.layout.layout_horizontal_business_cell_container),
    HORIZONTAL_LIBRARY_CONTAINER(R.layout.layout_horizontal_library_cell_container),
    USER_CARD(R.layout.layout_user_card),
    PRODUCT_CELL(R.layout.row_company_product),
    COMPANY_CONTACT_CELL(R.layout.row_contact_bottom_navigation),
    COMPANY_ABOUT_CELL(R.layout.row_company_about),
    /**
     * CATALOUGE_CELL is last, so its ordinal is values().size - 1. Appending after it leaves every
     * earlier ordinal unchanged, while inserting higher up shifts all later ones.
     */
    CATALOUGE_CELL(R.layout.row_catalogue_item),


}
