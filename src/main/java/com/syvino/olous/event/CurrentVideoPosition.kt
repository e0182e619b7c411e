/*
 * Holds one integer position, fixed when the object is built.
 */
package com.syvino.olous.event

class CurrentVideoPosition(val position: Int)
