/*
 * Lists five deletion reasons, coded 0 to 4, with NONE last.
 */
package com.syvino.olous.enums

enum class DeleteReasons(val type:Int) {
    OTHER(0),NOT_FROM_CONSTRUCTION(1),NOT_SATISFIED(2),FACING_BUGS(3),NONE(4);
}
