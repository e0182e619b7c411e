/*
 * Fieldless marker class; it holds no connection details.
 */
package com.syvino.olous.event

class NoInternetEvent
