/*
 * Fieldless marker class; unlike similar classes it carries no isEmpty flag.
 */
package com.syvino.olous.event

class EmptyUserPostList
