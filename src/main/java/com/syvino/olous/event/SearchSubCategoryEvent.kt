/*
 * Declares an empty class; instances differ only by identity, never by content.
 */
package com.syvino.olous.event

class SearchSubCategoryEvent
