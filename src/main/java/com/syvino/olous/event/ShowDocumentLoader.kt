/*
 * Wraps one immutable Boolean, isShow; a plain class, so equality is by identity.
 */
package com.syvino.olous.event

class ShowDocumentLoader(val isShow: Boolean)
