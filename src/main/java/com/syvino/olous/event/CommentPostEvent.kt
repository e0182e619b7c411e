/*
 * Empty class with no constructor arguments or properties.
 */
package com.syvino.olous.event

class CommentPostEvent
