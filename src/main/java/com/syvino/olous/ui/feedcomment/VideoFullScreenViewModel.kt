/*
 * A plain class with no members and no base class.
 */
package com.syvino.olous.ui.feedcomment

class VideoFullScreenViewModel {
}
