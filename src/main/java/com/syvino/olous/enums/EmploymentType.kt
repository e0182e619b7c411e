/*
 * Lists four employment kinds, coded 1 to 4, so no constant uses 0.
 */
package com.syvino.olous.enums

enum class EmploymentType(val type:Int) {
    PART_TIME(1),FULL_TIME(2),CONTRACTS(3),FREELANCER(4);
}
