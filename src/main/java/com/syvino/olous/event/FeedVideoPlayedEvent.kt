/*
 * Holds a Toro ExoPlayerViewHelper reference, not a position or identifier.
 */
package com.syvino.olous.event

import im.ene.toro.exoplayer.ExoPlayerViewHelper

class FeedVideoPlayedEvent(val helper: ExoPlayerViewHelper)
