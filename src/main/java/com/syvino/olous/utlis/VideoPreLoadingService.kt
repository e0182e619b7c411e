/*
 * Declares an empty class with no members, state or behavior.
 */
package com.syvino.olous.utlis

class VideoPreLoadingService
