/*
 * Mutable Serializable holder for conversation and user profile fields, each defaulting to an
 * empty string.
 */
package com.syvino.olous.model

import java.io.Serializable

class ConversationData : Serializable {

    var profile_image =""
    var full_name =""
    var slug = ""
    var user_id = ""
    var about = ""
    var conversation_id = ""
    var blocked_by = ""
    var first_name = ""
    var last_name = ""

}
