/*
 * Pairs a non-null message with a success Boolean; neither can be reassigned.
 */
package com.syvino.olous.event

class UpdateSoftwareSkills(val message: String,val isSuccess: Boolean)
