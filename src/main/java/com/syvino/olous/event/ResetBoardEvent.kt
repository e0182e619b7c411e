/*
 * Declares a field-less class whose meaning lies wholly in its type.
 */
package com.syvino.olous.event

class ResetBoardEvent
