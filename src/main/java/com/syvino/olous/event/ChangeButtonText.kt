/*
 * Carries no fields; only its type tells a receiver anything.
 */
package com.syvino.olous.event

class ChangeButtonText
