/*
 * Reads the navigation.json asset and parses it with Gson into a list of NavigationInfo records,
 * then returns one of them by position; the file is re-read and re-parsed on every call.
 */
package com.syvino.olous.ui.navigation

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvino.olous.utlis.Utils

public class NavigationData {

    data class NavigationInfo(
        val id: Int,
        val icon: String,
        val title: String,
        val subTitle: String,
        val message: String,
        val btn_text: String
    )


    fun getCurrentNavigation(nav: Int,context: Context): NavigationInfo {
        val string = Utils.getJsonDataFromAsset(context, "navigation.json")
        val type = object : TypeToken<List<NavigationInfo>>() {}.type
        val navigations: List<NavigationInfo> = Gson().fromJson(string.toString(), type)
        /**
         * nav is a zero-based list index, not a match on id, so an index outside the list throws
         * IndexOutOfBoundsException.
         */
        return navigations[nav]
    }
}
