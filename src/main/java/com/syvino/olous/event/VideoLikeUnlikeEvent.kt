/*
 * Declares a field-less class whose instances carry nothing but their type.
 */
package com.syvino.olous.event

class VideoLikeUnlikeEvent
