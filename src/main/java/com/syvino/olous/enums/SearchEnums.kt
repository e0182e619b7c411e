/*
 * Search filter kinds, each tagged with an integer code from 0 to 4.
 */
package com.syvino.olous.enums

enum class SearchEnums(val type: Int){
    CITY(0),
    STATE(1),
    COUNTRY(2),
    SUB_CAT(3),
    CATATEGORIES(4)
}
