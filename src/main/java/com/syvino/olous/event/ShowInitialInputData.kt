/*
 * Holds three non-null strings for first name, last name and id, fixed at construction.
 */
package com.syvino.olous.event

class ShowInitialInputData(val firstName: String,val lastName: String,val id: String)
