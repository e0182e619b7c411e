/*
 * Models a user account built from a JSON object and turns it into the list items each screen
 * shows. When JSON is given, construction hands it to parseJsonToModel, which fills the fields
 * through the BaseInterface readers and copies string arrays for interests, organizations,
 * profession categories and sectors. The item builders wrap this same instance together with its
 * id. getProfileItems chooses which profile sections appear from isAdmin, about, document_count
 * and whether the id matches the logged-in user in Utils.pref. string() writes some of the fields
 * back into the held json and serialises it.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.ui.discover.items.UserCardItem
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.BlockedUserItem
import com.syvino.olous.viewHolders.HolderItems.HoriZontalListItem
import com.syvino.olous.viewHolders.HolderItems.ProAboutItem
import com.syvino.olous.viewHolders.HolderItems.ProDocHeaderItem
import com.syvino.olous.viewHolders.HolderItems.ProFollowChatItem
import com.syvino.olous.viewHolders.HolderItems.ProFollowCountItem
import com.syvino.olous.viewHolders.HolderItems.ProInfoItem
import com.syvino.olous.viewHolders.HolderItems.UserItem
import com.syvino.olous.viewHolders.HolderItems.UserSuggestionItem
import com.syvino.olous.viewHolders.HolderItems.ViewProfileItem

import org.json.JSONObject

class Author(json: JSONObject? = null) : BaseModel(json) {

    var first_name: String = ""
    var last_name: String = ""
    var profile_image: String = ""
    var designation: String = ""
    var city: String = ""
    var slug: String = ""
    var username: String = ""
    var email: String = ""
    var last_login: String = ""
    var country: String = ""
    var country_iso: String = ""
    var birthday: String? = ""
    var about: String = ""
    var phone: String? = ""
    var phoneCode: String = ""
    var isEmailVerified: Boolean = false
    var isPhoneVerified: Boolean = false
    var account_status: Int = 0
    var isAccountVerified: Boolean = false
    var isAdmin: Boolean = false
    var portfolioVideoUrl = ""
    var action_type: Int = 0
    var professionCategories = arrayOf<String>()
    var professionSubCategories = listOf<String>()
    var user_rank = 0
    var userSectors = arrayOf<String>()
    var userSubSectors = listOf<String>()
    var userinterests = arrayOf<String>()
    var userOrganizations = arrayOf<String>()


    /**
     * Falls back to username only when both names are empty; with first_name "Ann" and an empty
     * last_name it yields "Ann " with a trailing space.
     */
    val authorName: String get() {
        return if (first_name.isEmpty() && last_name.isEmpty()) username else "$first_name $last_name"
    }

    override fun getFeedItems(): ArrayList<BaseItem> =
        arrayListOf<BaseItem>(UserItem(this, id))

    fun getBlockedUserItems() =
        arrayListOf<BaseItem>(BlockedUserItem(this, id))

    fun getSuggestionItem() = arrayListOf<BaseItem>(UserSuggestionItem(this, id))

    fun getCardItem() = arrayListOf<BaseItem>(UserCardItem(this, id))


    /**
     * Builds sections in display order: info, then follow counts for non-admins, then about when
     * it is non-empty, then a view-profile item on the user's own profile or a follow/chat item on
     * anyone else's, and finally the documents pair. An admin with an about text and two documents
     * gets info, about, header and list.
     */
    fun getProfileItems(): ArrayList<BaseItem> {
        val result = arrayListOf<BaseItem>()
        result.add(ProInfoItem(this, this.id))
        if (!isAdmin)
            result.add(ProFollowCountItem(this, this.id))
        if (about.isNotEmpty())
            result.add(ProAboutItem(this, this.id))
        if (!isAdmin) {
            val viewProfileItem = ViewProfileItem(this, this.id)
            // Compares against the logged-in user's id in Utils.pref, so a non-admin profile gets
            // exactly one of the two items.
            if (this.id == Utils.pref.user.id)
                result.add(viewProfileItem)
            if (this.id != Utils.pref.user.id)
                result.add(ProFollowChatItem(this, id))
        }
        // Header and horizontal list are added as a pair, header first, only when the parsed
        // numberOfDocuments is positive.
        if (document_count > 0) {
            val header= ProDocHeaderItem(this, id)
            val list=HorizontalList("HorizontalList")
            val horizontalListItem=HoriZontalListItem(list, "HorizontalList")
            result.add(header)
            result.add(horizontalListItem)
        }
        return result
    }

    var is_following = false
    /**
     * The JvmName annotations keep these functions' JVM signatures apart from the accessors the
     * compiler generates for the underscore-named is_ properties, which would otherwise have the
     * same names and parameters.
     */
    @JvmName("isFollowingValue") fun is_following() = is_following
    @JvmName("setFollowingValue") fun set_following(following: Boolean) { is_following = following }
    var followers_count = 0
    var following_count = 0
    var posts_count = 0
    var is_pseudo_user = false
    @JvmName("isPseudoUserValue") fun is_pseudo_user() = is_pseudo_user
    var document_count = 0
    var is_chat_buddy = 0;
    var chat_id: String? = ""
    var chat_token: String = ""
    var is_chat_private = true


    /**
     * Calls super first so the base fields are filled before the author fields. Every string read
     * goes through getStringFromJson, so a "None" value becomes empty.
     */
    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        first_name = getStringFromJson("first_name").trim()
        last_name = getStringFromJson("last_name").trim()
        profile_image = getStringFromJson("profile_image")
        designation = getStringFromJson("designation")
        about = getStringFromJson("about")
        phoneCode = getStringFromJson("country_code")
        country = getStringFromJson("country")
        country_iso = getStringFromJson("country_iso")
        phone = getStringFromJson("phone")
        followers_count = getIntFromJson("numberOfFollowers")
        following_count = getIntFromJson("numberOfFollowings")
        is_pseudo_user = getBoolFromJson("is_pseudo_user")
        document_count = getIntFromJson("numberOfDocuments")
        city = getStringFromJson("city")
        birthday = getStringFromJson("birthday")
        posts_count = getIntFromJson("numberOfPosts")
        isAdmin = getBoolFromJson("is_admin")
        is_following = getBoolFromJson("is_following")
        is_chat_buddy = getIntFromJson("is_chat_buddy")
        chat_id = getStringFromJson("chat_id")
        chat_token= getStringFromJson("chat_token")
        username = getStringFromJson("username")
        email = getStringFromJson("email")
        action_type = getIntFromJson("action_type")
        isPhoneVerified = getBoolFromJson("is_phone_verified")
        isEmailVerified = getBoolFromJson("is_email_verified")
        account_status = getIntFromJson("account_status")
        first_name = first_name.trim()
        last_name = last_name.trim()

        // An interests array is copied element by element. Any other value is read as a string and
        // wrapped as a one-element array, so "music" becomes ["music"].
        if (json.optJSONArray("interests") != null) {
            val array = json.getJSONArray("interests")
            userinterests = Array(array.length()) { "" }
            for (i in 0 until array.length()) {
                userinterests[i] = array.getString(i)
            }
        } else
            userinterests = arrayOf(getStringFromJson("interests"))

        // Without an organizations array, userOrganizations keeps its current value; the
        // profession_cat and sectors blocks below behave the same way.
        if (json.optJSONArray("organizations") != null) {
            val array = json.getJSONArray("organizations")
            userOrganizations = Array(array.length()) { "" }
            for (i in 0 until array.length()) {
                userOrganizations[i] = array.getString(i)
            }
        }
        // org.json's optString returns an empty string rather than null for a missing key, so slug
        // is overwritten on every parse.
        json.optString("slug")?.let {
            slug = it
        }
        if (json.optJSONArray("profession_cat") != null) {
            val array = json.getJSONArray("profession_cat")
            professionCategories = Array(array.length()) { "" }
            for (i in 0 until array.length()) {
                professionCategories[i] = array.getString(i)
            }
        }
        if (json.optJSONArray("sectors") != null) {
            val array = json.getJSONArray("sectors")
            userSectors = Array(array.length()) { "" }
            for (i in 0 until array.length()) {
                userSectors[i] = array.getString(i)
            }
        }
        // optInt yields 0 when user_rank is missing or not numeric.
        user_rank = json.optInt("user_rank")
    }

    var  is_search_result= false

    /**
     * Writes a subset of the fields into the held json and serialises it, so keys not rewritten
     * here, such as interests, keep their parsed values.
     */
    override fun string(): String {
        write("first_name", json, first_name)
        write("country_code", json, phoneCode)
        write("last_name", json, last_name)
        write("profile_image", json, profile_image)
        write("designation", json, designation)
        write("about", json, about)
        write("city", json, city)
        write("about", json, about)
        write("is_following", json, is_following)
        write("phone", json, phone)
        write("chat_id", json, chat_id)
        write("chat_token", json, chat_token)
        write("is_chat_buddy", json, is_chat_buddy)
        write("numberOfFollowers", json, followers_count)
        write("numberOfFollowings", json, following_count)
        write("id", json, id)
        write("birthday", json, birthday)
        write("is_email_verified", json, isEmailVerified)
        write("username", json, username)
        write("email", json, email)
        write("is_pseudo_user", json, is_pseudo_user)
        return json.toString()
    }

    // Declared last so that every property initializer has run before parsing
    init {
        if (json != null)
            parseJsonToModel(json)
    }
}
