/*
 * Two-valued outcome, success or failed, with no attached integer code.
 */
package com.syvino.olous.enums

enum class StatusType{
    success,
    failed
}
