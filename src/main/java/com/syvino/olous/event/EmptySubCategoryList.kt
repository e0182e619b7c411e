/*
 * Holds one read-only isEmpty flag; no sub-category data is included.
 */
package com.syvino.olous.event

class EmptySubCategoryList(val isEmpty: Boolean)
