/*
 * Lists five account states, each with an integer code from 0 to 4.
 */
package com.syvino.olous.enums

enum class AccountStatus(val type:Int) {
    active(0),online(1),dead(2),suspended(3),deleted(4)
}
