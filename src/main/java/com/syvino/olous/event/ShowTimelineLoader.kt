/*
 * Wraps a single Boolean, isShow, fixed once the instance is created.
 */
package com.syvino.olous.event

class ShowTimelineLoader(val isShow: Boolean)
