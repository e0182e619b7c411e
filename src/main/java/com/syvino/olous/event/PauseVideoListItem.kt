/*
 * Fieldless marker class that identifies no particular list item.
 */
package com.syvino.olous.event

class PauseVideoListItem
