/*
 * Fieldless marker class with no target item or position.
 */
package com.syvino.olous.event

class PlayVideoListItem
