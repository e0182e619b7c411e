/*
 * Fieldless marker class with no payload beyond its own type.
 */
package com.syvino.olous.event

class CompanyDetailsEvent
