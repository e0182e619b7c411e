/*
 * Bundles a non-null message with a success flag, both fixed at construction.
 */
package com.syvino.olous.event

class ResetPasswordEvent(val message: String,val isSuccess:Boolean)
