/*
 * Maps UNLIKE to code 0 and LIKE to code 1.
 */
package com.syvino.olous.enums

enum class LikeUnlikeStatus(val type:Int) {
    UNLIKE(0),LIKE(1);
}
