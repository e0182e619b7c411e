/*
 * Work location kinds tagged with integer codes 1 to 3.
 */
package com.syvino.olous.enums

enum class WorkLocation(val type: Int){
    OFFICE(1),
    ON_SITE(2),
    REMOTE(3)
}
