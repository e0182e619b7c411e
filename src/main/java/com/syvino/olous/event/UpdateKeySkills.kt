/*
 * Pairs a non-null message with a success flag; both properties are immutable.
 */
package com.syvino.olous.event

class UpdateKeySkills(val message: String, val isSuccess: Boolean)
