/*
 * URL content kinds with codes 0 to 7, plus None at 8.
 */
package com.syvino.olous.enums

enum class UrlType(val type: Int){
    Post(0),
    Document(1),
    Profile(2),
    Business(3),
    Product(4),
    Board(5),
    Jobs(6),
    Headlines(7),
    None(8)
}
