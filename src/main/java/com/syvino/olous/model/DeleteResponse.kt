/*
 * Holds the message and data strings returned by a delete request.
 */
package com.syvino.olous.model

data class DeleteResponse(val message:String,val data :String)
