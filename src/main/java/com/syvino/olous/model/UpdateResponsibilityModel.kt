/*
 * Wraps a mutable ArrayList of strings under the responsibilities field.
 */
package com.syvino.olous.model

import java.util.ArrayList

data class UpdateResponsibilityModel (

val responsibilities: ArrayList<String>
)
