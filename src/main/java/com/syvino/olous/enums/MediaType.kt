/*
 * Lists eight media kinds; NONE uses -1, and the rest run from 0 to 6.
 */
package com.syvino.olous.enums

enum class MediaType(val type:Int) {
    NONE(-1),IMAGE(0),VIDEO(1),FILE(2),COVERIMAGE(3),VIDEOPORTFOLIO(4),TEXT(5),URL(6)
}
