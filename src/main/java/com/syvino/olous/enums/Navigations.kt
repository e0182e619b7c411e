/*
 * Lists twelve navigation targets, coded 0 to 11 in declaration order.
 */
package com.syvino.olous.enums

enum class Navigations(val type:Int) {
    ARTICLES(0),OTV(1),COLLECTION(2),JOBS(3),CHAT(4),BUSINESS_NETWORK(5),ALERTS(6),TOP_NEWS(7),TIMELINE(8),
    CREATE_POST(9),BOARD(10),SEARCH(11)
}
