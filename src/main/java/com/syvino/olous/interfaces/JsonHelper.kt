/*
 * Gives implementing classes default readers for typed values from an org.json JSONObject, plus a
 * put wrapper. A missing key or a JSON null yields an empty string, false, 0, 0.0 or null.
 */
package com.syvino.olous.interfaces

import org.json.JSONArray
import org.json.JSONObject

interface JsonHelper {

    /**
     * isNull is true both for an absent key and for JSONObject.NULL, so either case falls through
     * to the empty-string return.
     */
    fun getString(key: String, json: JSONObject): String {
        if (!json.isNull(key)) {
            if (json.getString(key).isNotEmpty()) {
                return json.getString(key)
            }
        }

        return ""
    }

    /**
     * optJSONArray still returns null when the value exists but is not an array.
     */
    fun getArray(key: String, json: JSONObject): JSONArray? {
        if (!json.isNull(key)) {
            return json.optJSONArray(key)
        }

        return null
    }

    /**
     * A present value that cannot be coerced to the type makes getBoolean, getInt or getDouble
     * throw JSONException.
     */
    fun getBool(key: String,json: JSONObject): Boolean {
        if (!json.isNull(key)) {
            return json.getBoolean(key)
        }
        return false
    }

    fun getInt(key: String,json: JSONObject): Int {
        if (!json.isNull(key)) {
            return json.getInt(key)
        }
        return 0
    }

    fun getObject(key: String,json: JSONObject): JSONObject? {
        if (!json.isNull(key)) {
            return json.optJSONObject(key)
        }
        return null
    }

    fun getDouble(key: String,json: JSONObject): Double {
        if (!json.isNull(key)) {
            return json.getDouble(key)
        }
        return 0.0
    }

    fun write(key: String,json: JSONObject,value: Any?) {
        json.put(key,value)
    }
}
