/*
 * Empty class with no constructor parameters, so every instance is interchangeable by content.
 */
package com.syvino.olous.event

class ResetBoardLocalyEvent
