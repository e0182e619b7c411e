/*
 * Persists app settings, counters, flags and the signed-in user's data in one injected
 * SharedPreferences, each value under a fixed key or under a key the caller passes. Each setter
 * writes through edit().apply(), which updates the in-memory map at once and the disk later, so a
 * getter called right after a setter already sees the new value. The user is kept as a JSON string
 * under Constants.CORE_USER: putUser writes it and posts an event, and getUser parses it back into
 * an Author. Getters return a fixed default when a key is absent, and clear() wipes every key so
 * all of them fall back to those defaults.
 */
package com.syvino.olous.localstorage

import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.model.Author
import com.syvino.olous.model.DocumentType
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import java.lang.reflect.Type

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The injected SharedPreferences is the only store this class touches; the methods keep no state
 * of their own.
 */
class CoreSharedPreferences @Inject constructor(val mSharedPreferences: SharedPreferences) {


    /**
     * Put int into preferences
     *
     * @param key  String
     * @param data Int
     */
    fun putData(key: String, data: Int) {
        mSharedPreferences.edit().putInt(key, data).apply()
    }

    /**
     * Get int from preferences
     *
     * @param key String
     * @return Int
     */
    fun getData(key: String): Int {
        // Returns 0 when the key was never written, so a stored 0 and a missing value look the
        // same to callers.
        return mSharedPreferences.getInt(key, 0)
    }

    /**
     * Put string to preferences
     *
     * @param key   String
     * @param token String?
     */
    fun putToken(key: String, token: String?) {
        // A null token removes the key, as SharedPreferences documents for putString, after which
        // getToken returns an empty string.
        mSharedPreferences.edit().putString(key, token).apply()
    }

    /**
     * Same write as putToken; only the key the caller passes tells the values apart.
     */
    fun putCurrentUserId(key: String, token: String?) {
        mSharedPreferences.edit().putString(key, token).apply()
    }

    fun putDeviceToken(key: String, token: String?) {
        mSharedPreferences.edit().putString(key, token).apply()
    }

    /**
     * Get String from preferences
     *
     * @param key String
     * @return String?
     */
    fun getToken(key: String): String? {
        // A missing key reads as an empty string, so callers check for emptiness rather than null
        // to learn whether a value was stored.
        return mSharedPreferences.getString(key, "")
    }

    fun getCurrentUserId(key: String): String? {
        return mSharedPreferences.getString(key, "")
    }

    fun getDeviceToken(key: String): String? {
        return mSharedPreferences.getString(key, "")
    }

    fun putAuthor(key: String, author: String?) {
        mSharedPreferences.edit().putString(key, author).apply()
    }

    fun getAuthor(key: String): String? {
        return mSharedPreferences.getString(key, "")
    }

    /**
     * Raw string store that getUser, putUser and the document-type list also go through; they
     * differ only in the key.
     */
    fun putUserData(key: String, user: String?) {
        mSharedPreferences.edit().putString(key, user).apply()
    }

    fun getUserData(key: String): String? {
        return mSharedPreferences.getString(key, "")
    }

    /**
     * Reads the JSON under Constants.CORE_USER and builds an Author from it; if the text is empty
     * or malformed and parsing throws, the exception is printed and an empty Author() is returned,
     * so callers always get an object.
     */
    fun getUser(): Author {
        val response = getUserData(Constants.CORE_USER)
        if (response != null) {
            try {

                return Author(JSONObject(response))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return Author()

    }
    /**
     * The JvmName gives this getter its own JVM name, since the default name getUser would clash
     * with the getUser() function above; each read parses the stored JSON again.
     */
    @get:JvmName("userValue") val user: Author get() = getUser()

    /**
     * The JSON is written before UserUpdateEvent is posted, so subscribers that call getUser when
     * the event arrives read the new user.
     */
    fun putUser(user: Author, isRegister: Boolean) {
        Log.d("USER STR ______ ", user.string())
        user.email
        putUserData(Constants.CORE_USER, user.string())
        EventBus.getDefault().post(UserUpdateEvent())
        // When Utils.userCV is null this block is skipped; otherwise its author is set to the same
        // object that was just saved.
        Utils.userCV?.apply {
            author = user
        }

    }


    /**
     * Stores the list as a JSON array under Constants.DOCUMENT_TYPE through putUserData; a null
     * list is written as the text null, which getDocumentType reads back as an empty list.
     */
    fun putDocumetType(documetType: List<DocumentType>?) {
        val gson = Gson()
        putUserData(Constants.DOCUMENT_TYPE, gson.toJson(documetType))
    }

    fun getDocumentType(): List<DocumentType> {
        val gson = Gson()
        // The stored value is a JSON array, so it has to be read as a list. Nothing stored yet
        // reads as an empty list.
        val type: Type = object : TypeToken<List<DocumentType>>() {}.type
        return gson.fromJson<List<DocumentType>>(getUserData(Constants.DOCUMENT_TYPE), type) ?: emptyList()
    }


    /**
     * Flags under fixed keys like this one read false until they are first saved.
     */
    fun putIsEditEducation(isUpdated: Boolean) {
        mSharedPreferences.edit().putBoolean("IsEducationUpdate", isUpdated).apply()
    }

    fun getIsEditEducation(): Boolean {
        return mSharedPreferences.getBoolean("IsEducationUpdate", false)
    }

    fun putIsEditProfile(isUpdated: Boolean) {
        mSharedPreferences.edit().putBoolean("IsEditProfile", isUpdated).apply()
    }

    fun getIsEditProfile(): Boolean {
        return mSharedPreferences.getBoolean("IsEditProfile", false)
    }

    /**
     * Clears all preferences
     */
    fun clear() {
        // Removes every key, including the user, uuid and counters: afterwards the navigation
        // flags read true again, the requirement count reads -1, and everything else reads its
        // zero, false or empty default.
        mSharedPreferences.edit().clear().apply()
    }

    fun saveAutoStartFlag(isAutoStart: Boolean) {
        mSharedPreferences.edit().putBoolean("app_auto_start", isAutoStart).apply()
    }

    fun getAutoStartFlag(): Boolean {
        return mSharedPreferences.getBoolean("app_auto_start", false)
    }

    fun saveNewsFeedFlag(isNewNewsFeed: Boolean) {
        mSharedPreferences.edit().putBoolean("isNewNewsFeeds", isNewNewsFeed).apply()
    }

    fun getNewsFeedFlag(): Boolean {
        return mSharedPreferences.getBoolean("isNewNewsFeeds", false)
    }

    fun savePhoneVerifiedCounter(counter: Int) {
        mSharedPreferences.edit().putInt("phoneVerifiedCounter", counter).apply()
    }

    fun getPhoneVerifiedCounter(): Int {
        return mSharedPreferences.getInt("phoneVerifiedCounter", 0)
    }

    /**
     * Reads and writes under whatever key the caller gives, so those keys must not match the fixed
     * names used elsewhere in this class or they would overwrite each other.
     */
    fun getFirstTimeScreenOpenFlag(key: String): Boolean {
        return mSharedPreferences.getBoolean(key, false)
    }


    fun saveFirstTimeOpenFlag(key: String, isFirstTime: Boolean) {
        AppLogger.Logger.error("First Message", "key : $key:::::: isFirstTime : $isFirstTime")
        mSharedPreferences.edit().putBoolean(key, isFirstTime).apply()
    }

    fun getPostYourRequirementCount(): Int {
        // Defaults to -1 rather than 0, so a count that was never saved can be told apart from a
        // saved 0.
        return mSharedPreferences.getInt("postYourRequirement", -1)
    }

    fun savePostYourRequirementCount(counter: Int) {
        mSharedPreferences.edit().putInt("postYourRequirement", counter).apply()
    }

    /**
     * Stores only the number it is given; nothing here increments it, so callers save the full new
     * value.
     */
    fun saveNotificationCount(counter: Int) {
        mSharedPreferences.edit().putInt("notificationCount", counter).apply()
    }

    /**
     * Read again from preferences on every access; nothing is cached.
     */
    val notificationCount: Int get() {
        return mSharedPreferences.getInt("notificationCount", 0)
    }

    fun saveMsgNotificationCount(counter: Int) {
        mSharedPreferences.edit().putInt("notificationCountMsg", counter).apply()
    }

    val msgNotificationCount: Int get() {
        return mSharedPreferences.getInt("notificationCountMsg", 0)
    }

    fun getNextPYRPopUpDate(): String {
        // getString is declared nullable, so the elvis operator makes the result a non-null
        // String; an unset date reads as an empty string.
        return mSharedPreferences.getString("requirementPostedDate", "") ?: ""
    }

    /**
     * Stored exactly as passed; nothing here parses or checks its format.
     */
    fun saveNextPYRPopUpDate(timestamp: String) {
        mSharedPreferences.edit().putString("requirementPostedDate", timestamp).apply()
    }

    fun getIsRequirementPosted(): Boolean {
        return mSharedPreferences.getBoolean("isRequirementPosted", false)
    }

    fun saveIsRequirementPosted(isPosted: Boolean) {
        mSharedPreferences.edit().putBoolean("isRequirementPosted", isPosted).apply()
    }


    // NAVIGATION

    fun putNavTimeLine(isFirstTime: Boolean) {
        // Navigation flags default to true, unlike the other flags here, so each reads true until
        // false is saved for it, and again after clear().
        mSharedPreferences.edit().putBoolean("IsNavTimeLine", isFirstTime).apply()
    }

    fun getNavTimeLine(): Boolean {
        return mSharedPreferences.getBoolean("IsNavTimeLine", true)
    }

    fun putNavOtv(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavOtv", isFirstTime).apply()
    }

    fun getNavOtv(): Boolean {
        return mSharedPreferences.getBoolean("IsNavOtv", true)
    }

    fun putNavSearch(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavSearch", isFirstTime).apply()
    }

    fun getNavSearch(): Boolean {
        return mSharedPreferences.getBoolean("IsNavSearch", true)
    }

    fun putNavBoard(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavBoard", isFirstTime).apply()
    }

    fun getNavBoard(): Boolean {
        return mSharedPreferences.getBoolean("IsNavBoard", true)
    }

    fun putNavAlert(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavAlert", isFirstTime).apply()
    }

    fun getNavAlert(): Boolean {
        return mSharedPreferences.getBoolean("IsNavAlert", true)
    }

    fun putNavJobs(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavJobs", isFirstTime).apply()
    }

    fun getNavJobs(): Boolean {
        return mSharedPreferences.getBoolean("IsNavJobs", true)
    }


    fun putNavCreatePost(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavCreatePost", isFirstTime).apply()
    }

    fun getNavCreatePost(): Boolean {
        return mSharedPreferences.getBoolean("IsNavCreatePost", true)
    }

    fun putNavBusiness(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavBusiness", isFirstTime).apply()
    }

    fun getNavBusiness(): Boolean {
        return mSharedPreferences.getBoolean("IsNavBusiness", true)
    }

    fun putNavArticles(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavArticles", isFirstTime).apply()
    }

    fun getNavArticles(): Boolean {
        return mSharedPreferences.getBoolean("IsNavArticles", true)
    }

    fun putNavNews(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavNews", isFirstTime).apply()
    }

    fun getNavNews(): Boolean {
        return mSharedPreferences.getBoolean("IsNavNews", true)
    }

    fun putNavCollection(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavCollection", isFirstTime).apply()
    }

    fun getNavCollection(): Boolean {
        return mSharedPreferences.getBoolean("IsNavCollection", true)
    }

    fun putNavCV(isFirstTime: Boolean) {
        mSharedPreferences.edit().putBoolean("IsNavCV", isFirstTime).apply()
    }

    fun getNavCV(): Boolean {
        return mSharedPreferences.getBoolean("IsNavCV", true)
    }

    fun putUUID(id: String) {
        mSharedPreferences.edit().putString("uuid", id).apply()
    }

    fun getUUID(): String {
        // Returns an empty string when no id has been saved or after clear(); nothing here
        // generates one.
        return mSharedPreferences.getString("uuid", "") ?: ""
    }
}
