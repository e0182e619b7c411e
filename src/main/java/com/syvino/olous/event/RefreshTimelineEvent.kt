/*
 * Declares an empty class whose instances carry nothing but their type.
 */
package com.syvino.olous.event

class RefreshTimelineEvent
