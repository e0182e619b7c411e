/*
 * Pairs a success flag with a message string, both fixed at construction.
 */
package com.syvino.olous.event

class CreateCustomerRequirementSuccess(val isSuccess: Boolean, val message: String)
