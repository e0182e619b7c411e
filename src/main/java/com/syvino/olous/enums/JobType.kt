/*
 * Lists five seniority levels, coded 1 to 5, so no constant uses 0.
 */
package com.syvino.olous.enums

enum class JobType(val type: Int) {
    Intern(1),
    Fresher(2),
    Junior(3),
    Intermediate(4),
    Senior(5)
}
