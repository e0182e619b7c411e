/*
 * Holds the string keys, URLs, numeric codes and limits that the rest of the app shares, all in
 * the companion object so Kotlin reads them as Constants.NAME. Entries declared const val are
 * compile-time constants inlined into callers, so a change needs those callers rebuilt. Plain val
 * entries are read through companion getters, and the ones with a get() accessor call serverUrl on
 * every read instead of storing a value. Several names share the same string, which makes them
 * interchangeable wherever the string serves as the key.
 */
package com.syvino.olous.utlis

import kotlin.jvm.JvmStatic
import org.w3c.dom.DocumentType

class Constants {
    companion object {
        /**
         * Plain val, not const: Java code reaches it through Constants.Companion.getPREFS_NAME()
         * rather than a static field, and it cannot appear in annotations or other constant
         * expressions.
         */
        val PREFS_NAME = "olous"
        val APP_DATABASE_NAME = "olous_db";
        const val APP_DATABASE_VERSION = 1
        const val SEARCH_INDEX = "SEARCH_INDEX";
        val HOME_TAG = "home_tag";
        val DETAILS_TAG = "details_tag";
        val MOVIE_DATA = "movie_data";
        val TOKEN = "token";
        val REFRESH = "refresh";
        val DEVICE_TOKEN = "device_token";
        /**
         * Same string as KEY_USER and KEY_PROFILE_USER, so the three names address one key.
         */
        val CORE_USER = "user";
        /**
         * Same value as KEY_DOCUMENT_TYPE further down.
         */
        val DOCUMENT_TYPE = "document_type";
        /**
         * Same string as ID.
         */
        val CURRENTID = "id";
        val NOTIFICATION_TAG = "notification"
        val KNOWLEDGE_TAG = "knowledge"
        const val SEARCH_QUERY = "q";
        const val USER_IDS = "ids[]";
        const val KEY_SUGGESTED_USER = "suggestion";
        const val KEY_SUGGESTED_USER_ID = "user_id_suggestions";

        const val KEY_FIRST_NOTIFICATION = "first_notification";

        const val KEY_PLACE = "place";
        const val KEY_BOOKMARKID = "bookmarkid";
        const val KEY_INTEREST = "interest";
        const val KEY_INTERESTS = "interests";
        const val KEY_DOCUMENT = "document";

        //celebrations
        const val KEY_AUTHOR = "author";
        const val KEY_SELECTED_DOCUMENTS = "selected_documents"
        const val KEY_FILTER_JOBS = "filter"

        const val KEY_MEDIAS = "medias";
        /**
         * Separate key from KEY_BOOKMARKID, which is written without the underscore.
         */
        const val KEY_BOOKMARK_ID = "bookmark_id";
        const val KEY_FILTER_CATEGORY_ID = "category_id";
        const val KEY_KNOWLEDGE_COMMENT = "knowledge_comment";

        const val KEY_EMAIL = "email";

        //launchpad
        const val KEY_LIMIT = "limit";
        const val KEY_OFFSET = "offset";
        /**
         * Aliases KEY_DOCUMENT, so it resolves to the same string at compile time and follows any
         * change to KEY_DOCUMENT.
         */
        const val KEY_FEED_RESULT = KEY_DOCUMENT;


        const val KEY_BOARD = "board";
        const val KEY_CATEGORY = "category";
        const val KEY_CHANNEL = "channel";
        const val KEY_KNOWLEDGE_POST = "knowledge_post";
        const val KEY_COMMENT_REPLY = "content";
        const val KEY_ABOUT ="about"

        //search
        const val KEY_SEARCH_TIMELINE = "timeline";
        const val KEY_SEARCH_NEWS = "news";
        const val KEY_SEARCH_LIBRARY = "library";
        const val KEY_SEARCH_COMPANY = "company";


        const val KEY_IS_KNOWLEDGE_POST = "is_knowledge_post";
        const val KEY_USER_ORG = "user_org";
        const val KEY_BOARDS = "boards";
        /**
         * Same string as KEY_BOARD, unlike KEY_OLD_BORADID which adds the id suffix; a value
         * stored under either of the first two names reads back under the other.
         */
        const val KEY_BOARD_ID = "board";

        const val KEY_OLD_BORADID = "boardid";

        const val KEY_FEED_FILTER = "FEED_FILTER";
        const val KEY_POST = "post";
        const val KEY_POSTID = "postid";
        const val KEY_LIKE_ID = "likeId";
        const val KEY_SHOW_ADV = "show_adv"
        const val KEY_FEED_COMMENT = "comments";
        const val KEY_USERID = "userid";

        const val KEY_COMMENTID = "commentid"

        const val KEY_REPLYID = "replyid";
        const val KEY_RESPONSIBILITY = "responsibility";
        const val KEY_RESPONSIBILITY_INDEX = "responsibilityindex";
        /**
         * Differs from KEY_USERID, which has no underscore; the two are separate keys despite
         * their similar names.
         */
        const val KEY_USER_ID = "user_id";
        const val KEY_PROFILE_IMAGE = "profile_image";
        const val KEY_FIRST_NAME = "first_name";
        const val KEY_LAST_NAME = "last_name";
        const val KEY_PHONE = "phone";
        /**
         * Despite the phone name, the key text is country_code.
         */
        const val KEY_PHONE_CODE = "country_code"
        const val KEY_CITY = "city";
        const val KEY_REGION = "region";
        const val KEY_BIRTH_DATE = "birthday";
        const val KEY_ADDRESS = "address";
        const val KEY_ORGANISATION_NAME = "organisation_name";
        const val KEY_DESIGNATION = "designation";

        const val KEY_RESPONSIBILITIES_DATA = "responsibilities";
        const val KEY_SECTORS = "sectors"
        const val KEY_SUB_SECTORS = "sub_sectors"
        const val KEY_PROFESSION_CAT = "profession_cat"
        const val KEY_PROFESSION_SUB_CATS = "profession_sub_cats"

        const val KEY_DEVICE_ID = "device_id"
        const val KEY_IS_DESIGNATION = "is_designation"

        const val KEY_ORDERBY = "order_by";
        const val KEY_IS_COMPANY = "is_company"
        const val KEY_IS_DOCUMENT = "is_document"

        const val KEY_SEARCH = "search"
        const val KEY_IS_DEPARTMENT = "is_department"
        const val KEY_IS_DEGREE = "is_degree"
        const val KEY_IS_EDU_INSTITUTE = "is_edu_institute"
        const val KEY_IS_CITY = "is_city"

        const val KEY_FIRST_SEARCH = "first_search"
        const val KEY_FIRST_KNOWLEDGE = "first_knowledge"
        const val KEY_FIRST_TIMELINE = "first_timeline"
        const val KEY_FIRST_NEWS_FEED = "first_news_feed"
        const val KEY_FIRST_BOOKMARK = "first_bookmark"
        const val KEY_FIRST_COMPANY = "first_company_list"

        const val KEY_USER = "user"

        const val KEY_BOARD_MOVE = "moveboard"
        const val KEY_ADD_BOOKMARK_TO_BOARD = "addbookmarktoboard"

        const val KEY_VENDORID = "vendorid"
        const val KEY_VENDORSLUG = "vendorslug"
        const val KEY_BOOKMARK_MOVED = "bookmark_moved"
        const val KEY_BOOKMARK_MOVE = "bookmark_move_to_another_board"

        /**
         * The vendor search keys reuse strings also held elsewhere: country matches
         * DISPLAY_COUNTRY, city matches KEY_CITY, and category_id matches KEY_FILTER_CATEGORY_ID
         * and KEY_CATEGORY_ID.
         */
        const val VENDOR_SEARCH_COUNTRY = "country"
        const val VENDOR_SEARCH_STATE = "state"
        const val VENDOR_SEARCH_CITY = "city"
        const val VENDOR_CATEGORY_ID = "category_id"

        const val KEY_RESUME_REQUEST_TYPE = "resume_type"

        //Org Filters
        const val KEY_GALLERY_DATA = "gallery_data"
        const val KEY_DOCUMENT_FILTER = "DOCUMENT_FILTER"
        const val KEY_USER_FILTER = "USER_FILTER"
        const val KEY_ORG_OBJ_ID = "org_detail_obj_id"
        const val KEY_FILTER = "FILTER"
        const val KEY_SORT = "sort"

        //Document
        const val KEY_DOCUMENT_TYPE = "document_type"
        const val KEY_DOCUMENT_NAME = "document_name"
        /**
         * Camel-case key, unlike the snake-case document keys beside it, so it must be matched
         * exactly.
         */
        const val KEY_DOCUMENT_ID = "documentId"

        const val KY_ORG_ID = "orgnisation_id"
        //Org Details
        const val ORG_DETAILS = "orgnisation"


        // Login
        const val KEY_PROFILE = "profile"
        const val KEY_PROFILE_USER = "user"
        const val KEY_ACCOUNT = "account"

        const val ID = "id"
        const val KEY_URL = "url";

        /**
         * Custom getter with no backing field: each read passes the literal to serverUrl again, so
         * the result follows whatever serverUrl returns at that moment and is never cached here.
         */
        val CATALOGUE_BASE_URL get() = serverUrl("https://cdn.example/media/catalogue/")

        const val KEY_PRODUCTID = "productid"

        const val KEY_COMMENT = "comment"
        const val OLOUS_CHAT_URL = "com.olous.chat"
        const val RADIUS = 70
        const val KEY_OBJECT = "object_id"

        // Over All Search
        const val KEY_ORGANISATION = "organisation"

        //Media
        val MEDIA_BASE_URL get() =
            serverUrl("https://cdn.example/media/")
        /**
         * Media type codes are distinct Ints running 0 to 3 and then 6; 4 and 5 have no name here.
         */
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_VIDEO = 1
        const val MEDIA_TYPE_FILE = 2
        const val MEDIA_TYPE_COVER_IMAGE = 3
        const val MEDIA_TYPE_URL = 6
        const val KEY_LEAD_ID = "lead_id"

        const val KEY_CATATEGORIES = "CATEGORIES"
        const val KEY_HEADLINES = "KEY_HEADLINES"


        /**
         * CV_BASE_URL, DOCS_BASE_URL, IMG_BASE_URL and PRODUCT_IMG_BASE_URL are recomputed through
         * serverUrl on every read, like CATALOGUE_BASE_URL.
         */
        val CV_BASE_URL get() = serverUrl("https://storage.example/olous_cv/")
        val DOCS_BASE_URL get() = serverUrl("https://cdn.example/media/documents/")
        const val DISPLAY_COUNTRY = "country"
        val IMG_BASE_URL get() = serverUrl("https://cdn.example/media/images/")


        val PRODUCT_IMG_BASE_URL get() =
            serverUrl("https://cdn.example/media/products/")

        /**
         * These three storage URLs are plain strings used as written; unlike the get() URLs above,
         * they do not pass through serverUrl.
         */
        val S3_DEBUG_URL = "https://storage.example/media/"
        val S3_CV_URL = "https://storage.example/"
        val S3_RELEASE_URL = "https://cdn-release.example/media/"


        const val KEY_SELECTED_CATEGORIES: String = "selected_categories"
        const val KEY_SELECTED_SOFTWARES: String = "selected_softwares"
        const val KEY_SELECTED_INTERESTS: String = "selected_interests"
        const val KEY_SELECTED_SORTING: String = "selected_sorting"

        const val KEY_MEDIA_ID = "media_id"
        const val KEY_MEDIA_TYPE = "media_type"

        const val KEY_CATEGORY_ID = "category_id"

        // Shapes
        val TOTAL_SHAPES: Int = 3
        /**
         * The ACTION values are distinct, with ACTION_CREATE the only negative one, so equality
         * checks tell them apart; TOTAL_SHAPES shares no value with them.
         */
        val ACTION_DELETE: Int = 14
        val ACTION_CREATE: Int = -1
        val ACTION_TRANSFORM: Int = 12


        @JvmStatic
        fun debug(document: ArrayList<DocumentType>) {

        }

        /**
         * Default paging values; DEFAULT_PAGE further down starts at 1 while this offset starts at
         * 0, so page numbers count from one and offsets from zero.
         */
        const val DEFAULT_PAGE_LIMIT = 20
        const val DEFAULT_PAGE_OFFSET = 0

        /**
         * Separate size caps for profile and post images; the post cap of 1024000 is more than
         * twenty times the profile cap of 50000.
         */
        const val MAX_PROFILE_IMAGE_SIZE = 50000
        const val MAX_POST_IMAGE_SIZE = 1024000
        const val KEY_TAGGED_USERS = "taggedUsers"

        /**
         * The bookmark type markers differ in form, one a single upper-case letter and the other a
         * lower-case word, so matches must use these exact strings.
         */
        const val BOOKMARK_TYPE_KNOWLEDGE = "K"
        const val BOOKMARK_TYPE_POST = "post"

        const val KEY_CERTIFICATION_INDEX = "KEY_CERTIFICATION_INDEX"

        const val KEY_SEARCH_SUB_CAT = "SUB_CAT"
        const val KEY_SEARCH_CITY = "CITY"
        const val KEY_SEARCH_STATE = "STATE"
        const val KEY_SEARCH_COUNTRY = "COUNTRY"
        const val KEY_SEARCH_COUNTRY_NO_PHONE = "COUNTRY_NO_PHONE"
        const val KEY_SEARCH_FROM = "search_from"

        const val KEY_SEARCH_CITY_STATE = "search_city_state"

        //ONBOARDING
        const val KEY_SEARCH_SELECTED_COUNTRY_CODE = "search_country_code"
        const val KEY_SEARCH_SELECTED_STATE_CODE = "search_state_code"
        const val KEY_SINGLE_SELECTION = "single_selection"

        //Request Code
        const val REQUEST_CODE_INTERESTS = 601;
        const val REQUEST_CODE_SUBPROFESSIONS = 602;
        const val REQUEST_CODE_PROFESSIONS = 603;
        const val REQUEST_CODE_SUBSECTORS = 604;
        const val REQUEST_CODE_SECTORS = 605;
        const val REQUEST_CODE_PLACE = 606;
        const val REQUEST_CODE_ADD_USER_ORG = 607;
        const val REQUEST_CODE_WEBLINK = 608;
        const val REQUEST_CODE_EXTERNAL_STORAGE = 609;
        const val REQUEST_CODE_CHOOSE_PHOTO = 610;
        const val REQUEST_CODE_CROP_PHOTO = 611;
        const val REQUEST_CODE_ORGANISATION = 612;
        const val REQUEST_CODE_CHOOSE_MULTIPLE_PHOTO = 613;
        const val REQUEST_CODE_INSTITUTE = 614;
        const val REQUEST_CODE_ADD_STUDENT = 615;
        const val REQUEST_CODE_FILE = 616;
        const val REQUEST_CODE_DOCUMENT = 617;
        const val REQUEST_CODE_FILTER = 618;
        const val REQUEST_CODE_SORT = 619;
        const val REQUEST_CODE_EDIT_USER_ORG = 620;
        const val REQUEST_CODE_PROFILE_UPDATED = 621;
        const val REQUEST_CODE_DOCUMENT_CREATED = 622;
        const val REQUEST_CODE_BOOKMARK_ADDED_TO_BOARD = 623;
        const val REQUEST_CODE_APP_UPDATE_REQUEST_CODE = 624;
        const val REQUEST_CODE_SEARCH_CITY_STATE = 625;
        const val REQUEST_CODE_SEARCH_COUNTRY_SIGNUP = 626;
        const val REQUEST_CODE_SEARCH_SUB_CAT = 627;
        const val REQUEST_CODE_COMPANY_CAT = 628;
        const val REQUEST_CODE_CHANGE_MOBILE = 629;
        const val REQUEST_CODE_UPLOAD_DOCUMENT = 630;
        const val REQUEST_CODE_UPDATE_RESPONSIBILITY = 631;
        const val REQUEST_CODE_CHANGE_REGISTRATION_METHOD = 632;
        const val REQUEST_CODE_ADD_CERTIFICATION = 634;
        const val REQUEST_CODE_EDIT_CERTIFICATION = 633;
        const val REQUEST_CODE_JOB_FILTERS = 635;
        const val REQUEST_EMPLOYMENT_TYPES = 636;


        //Other Organisation
        const val KEY_DELETED_ORG = "deleted_org"
        const val KEY_WEB_META_DATA = "web_meta_data"
        const val DEFAULT_PAGE = 1
        const val KEY_PAGE = "page"
        const val KEY_PAGE_INDEX = "index"
        const val KEY_JOB_ID = "job_id"

        //vendors
        const val FORM_URL_VENDORS = "enquire/"
    }
}
