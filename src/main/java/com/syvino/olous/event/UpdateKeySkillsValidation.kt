/*
 * Carries one read-only, non-null message string and no other state.
 */
package com.syvino.olous.event

class UpdateKeySkillsValidation(val message: String)
