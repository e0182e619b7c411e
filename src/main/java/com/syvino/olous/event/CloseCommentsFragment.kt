/*
 * Fieldless marker class; matching on its type is all it offers.
 */
package com.syvino.olous.event

class CloseCommentsFragment
