/*
 * Holds one read-only isEmpty flag; the documents themselves are not carried.
 */
package com.syvino.olous.event

class EmptyDocumentList(val isEmpty: Boolean)
