/*
 * Holds a mutable start and end integer pair tied to a string id.
 */
package com.syvino.olous.model

data class TaggedUserList (

    var start : Int,
    var end : Int,
    var id : String
)
