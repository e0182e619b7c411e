/*
 * Holds a single read-only message string and nothing else.
 */
package com.syvino.olous.event

class ErrorMessageForPost(val message: String)
