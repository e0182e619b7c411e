/*
 * Empty class with no fields; its type is the whole signal.
 */
package com.syvino.olous.event

class RefreshDocumentEvent
