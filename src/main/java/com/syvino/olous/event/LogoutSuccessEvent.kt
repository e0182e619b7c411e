/*
 * Fieldless marker class; its type alone conveys the outcome.
 */
package com.syvino.olous.event

class LogoutSuccessEvent
