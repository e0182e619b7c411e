/*
 * Pairs a non-null message with a success flag, both set only at construction.
 */
package com.syvino.olous.event

class UpdateAccreditation(val message: String,val isSuccess: Boolean)
