/*
 * Empty class carrying no post data; only its type is meaningful.
 */
package com.syvino.olous.event

class NewPostAvailableEvent
