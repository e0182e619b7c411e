/*
 * Gives JSON-backed models typed readers that all read from the shared json property through the
 * JsonHelper getters.
 */
package com.syvino.olous.model

import com.syvino.olous.interfaces.JsonHelper

import org.json.JSONObject

interface BaseInterface : BaseFeedResult,JsonHelper {
    var json: JSONObject

    var created_at : String
    var updated_at : String


    fun getStringFromJson(key:String):String{
        val value=getString(key,json)
        // The literal "None" is treated as absent and reads as an empty string.
        return if (value=="None") ""  else value
    }

    fun getIntFromJson(key:String) = getInt(key,json)

    fun getBoolFromJson(key:String) = getBool(key,json)

    fun getArrayFromJson(key:String) = getArray(key,json)

    fun getObjectFromJson(key:String) = getObject(key,json)

    fun getDoubleFromJson(key:String)=getDouble(key,json)
}
