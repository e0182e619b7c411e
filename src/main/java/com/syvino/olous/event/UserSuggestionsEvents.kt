/*
 * Holds a single immutable Boolean, isFreeze, with no other fields.
 */
package com.syvino.olous.event

class UserSuggestionsEvents(val isFreeze: Boolean)
