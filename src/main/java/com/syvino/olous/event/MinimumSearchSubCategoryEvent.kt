/*
 * Holds one read-only isValid flag; no count or minimum is included.
 */
package com.syvino.olous.event

class MinimumSearchSubCategoryEvent(val isValid: Boolean)
