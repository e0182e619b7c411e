/*
 * Holds one read-only status flag, fixed at construction.
 */
package com.syvino.olous.event

class LoginWithOtpSuccess(val status: Boolean)
