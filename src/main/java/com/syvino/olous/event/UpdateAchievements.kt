/*
 * Bundles a required message string and an isSuccess Boolean, neither of them reassignable.
 */
package com.syvino.olous.event

class UpdateAchievements(val message: String,val isSuccess: Boolean)
