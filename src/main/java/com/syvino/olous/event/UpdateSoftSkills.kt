/*
 * Bundles a required message string with an isSuccess flag, both fixed.
 */
package com.syvino.olous.event

class UpdateSoftSkills(val message: String,val isSuccess:Boolean)
