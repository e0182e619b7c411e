/*
 * Process-wide in-memory state read and written from many screens: lookup lists, the user's boards
 * and headlines, headline paging counters, bar heights, badge flags and token-registration flags.
 * Every member is a plain global with no locking or change notification. Lists are mutated in
 * place rather than replaced, except the var ones. Values last until the process ends.
 */
package com.syvino.olous.utlis

import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.localstorage.room.entity.AuthorEntity
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.BoardResult
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.HeadlineModel
import com.syvino.olous.model.Interests
import com.syvino.olous.model.JobFilters
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.profile.SoftwareModel

import java.util.ArrayList
import java.util.Date

object Model {
    var softwares:ArrayList<SoftwareModel> = arrayListOf()
    val professions: ArrayList<CatgeoryModel> = arrayListOf()
    val languages: ArrayList<CatgeoryModel> = arrayListOf()
    val userCompanies: ArrayList<Vendor> = arrayListOf()
    /**
     * Starts as an empty BaseModel, so it is never null.
     */
    var postingAuthor: BaseModel = BaseModel()
    var actionbarHeight: Int = 0
    var bottomNavBarheight: Int = 0
    val interests: ArrayList<Interests> = arrayListOf()
    val documentCategories: ArrayList<Interests> = arrayListOf()
    val knowledgeDocumentTypes: ArrayList<DocumentType> = arrayListOf()
    val sectors: ArrayList<CatgeoryModel> = arrayListOf()
    val companyCategories: ArrayList<BaseItem> = arrayListOf()
    val userBoards: ArrayList<BoardResult> = arrayListOf()
    val publicBoards: ArrayList<BoardResult> = arrayListOf()
    val headlines: ArrayList<HeadlineModel> = arrayListOf()
    var numberOfBoards: Int = 0
    var shouldRegisterToken = true
    var activeTab = ActiveTab.TIMELINE
    val feedUserIds: ArrayList<String> = arrayListOf()
    val jobFilters: JobFilters = JobFilters()
    var isRegisteringToken: Boolean = false
    var showActivitiesBadge = false
    var isHeadlineLoading: Boolean = false
    /**
     * Headline paging starts at page 0, offset 0, with 10 items per request.
     */
    var page_headlines: Int = 0
    var limit_headlines = 10
    var isMoreHeadlineAvailable = false
    var offset_headlines = 0
    var newsInterests: Array<String> = arrayOf()
    var selectedArticlePosition = 0
    var showMsgBadge = false
    var viewedNewsPosts: ArrayList<String> = arrayListOf()
    /**
     * Authors keyed by String; putting an existing key replaces the earlier entry.
     */
    val authors: HashMap<String, AuthorEntity> = hashMapOf()
    /**
     * Null until first assigned.
     */
    var lastActivityTime: Date? = null
}
