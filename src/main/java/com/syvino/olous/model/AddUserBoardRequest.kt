/*
 * Pairs a name string with an image string in one immutable value with generated equals, hashCode
 * and copy.
 */
package com.syvino.olous.model

data class AddUserBoardRequest(
    val name:String,
    val image:String
)
