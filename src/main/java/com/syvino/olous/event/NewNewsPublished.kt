/*
 * Fieldless marker class with no news content attached.
 */
package com.syvino.olous.event

class NewNewsPublished
