/*
 * Immutable carrier for one non-null message string; it has no behaviour.
 */
package com.syvino.olous.event

class CustomerRequirementValidation(val message: String)
