/*
 * Shareable content kinds, each tagged with an integer code from 1 to 7.
 */
package com.syvino.olous.enums

enum class ShareLinkType(val type: Int){
    POST(1),
    DOCUMENT(2),
    USER(3),
    JOB(4),
    BOARD(5),
    COMPANY(6),
    PRODUCT(7)
}
