/*
 * Wraps one non-null ExoPlayerViewHelper from the Toro library as a read-only reference.
 */
package com.syvino.olous.event

import im.ene.toro.exoplayer.ExoPlayerViewHelper

class VideoListItemPlayedEvent(val helper: ExoPlayerViewHelper)
