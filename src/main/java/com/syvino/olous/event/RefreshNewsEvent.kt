/*
 * Fieldless marker class carrying no news items or filters.
 */
package com.syvino.olous.event

class RefreshNewsEvent
