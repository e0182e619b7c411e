/*
 * Groups organisation and education fields for one record, where Gson's @SerializedName maps the
 * snake_case JSON keys onto the camelCase properties.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class AddUserOrgRequest(
    @SerializedName("current_org") val currentOrg: Boolean,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("is_edu_detail") val isEduDetail: Boolean,
    @SerializedName("organization") val organisation: Map<String,String>,
    val designation: String,
    val department: String,
    val degree: String,
    val year: String,
    val address: String
)
