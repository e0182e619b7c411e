/*
 * Bundles three non-null strings into one immutable value with generated equals, hashCode and
 * copy.
 */
package com.syvino.olous.model

data class ApplyJobModel(
    val cover_note: String,
    val applicant_resume: String,
    val attachment_file: String
)
