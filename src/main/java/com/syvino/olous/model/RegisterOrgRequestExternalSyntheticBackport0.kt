/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.syvino.olous.model

class RegisterOrgRequestExternalSyntheticBackport0
