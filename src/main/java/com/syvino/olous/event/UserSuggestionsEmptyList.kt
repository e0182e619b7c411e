/*
 * Wraps one read-only Boolean, isEmpty, supplied when the instance is constructed.
 */
package com.syvino.olous.event

class UserSuggestionsEmptyList(val isEmpty: Boolean)
