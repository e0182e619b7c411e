/*
 * Lists twelve engagement kinds, coded 0 to 11, so each code equals the constant's ordinal.
 */
package com.syvino.olous.enums

enum class EngagementType(val type:Int) {
    link_opened(0),
    see_more(1),
    video(2),
    cta(3),
    bookmark(4),
    like(5),
    comment(6),
    follow(7),
    media_view(8),
    check_user(9),
    share(10),
    file_open(11),
}
