/*
 * Empty class with no fields; its type is its only information.
 */
package com.syvino.olous.event

class AuthorUpdatedEvent
