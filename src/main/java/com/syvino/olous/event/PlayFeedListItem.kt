/*
 * Empty class carrying no item reference or index.
 */
package com.syvino.olous.event

class PlayFeedListItem
