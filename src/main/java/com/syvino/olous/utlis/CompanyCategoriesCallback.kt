/*
 * Parses a search-style response whose hits object holds a hits array, and for each hit with a
 * _source object builds a CityStateModel and adds its searchContent entries to
 * Model.companyCategories. Network failures and unsuccessful responses change nothing.
 */
package com.syvino.olous.utlis

import com.syvino.olous.model.CityStateModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyCategoriesCallback : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {

            val jsonString = response.body()?.string()
            jsonString?.let {
                var json = JSONObject(jsonString)
                json = json.getJSONObject("hits")
                val jsonArray = json.getJSONArray("hits")
                val length = jsonArray?.length() ?: 0
                for (j in 0 until length) {
                    val jsonobject = jsonArray?.getJSONObject(j)
                    val sourceJson = jsonobject?.getJSONObject("_source").toString()
                    // The check runs on the string form of _source, and the model is then built
                    // from the _source object itself.
                    if (sourceJson.isNullOrBlank().not()) {
                        val autocompleteModel = jsonobject?.getJSONObject("_source")?.let {
                            CityStateModel(it)
                        }
                        // Appends without clearing, so each successful response adds to whatever
                        // Model.companyCategories already holds, duplicates included.
                        autocompleteModel?.searchContent?.let { Model.companyCategories.addAll(it) }
                    }
                }

            }
        }
    }
}
