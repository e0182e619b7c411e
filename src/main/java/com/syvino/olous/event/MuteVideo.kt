/*
 * Empty class with no fields; no volume or target is carried.
 */
package com.syvino.olous.event

class MuteVideo
