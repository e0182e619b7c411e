/*
 * Process-wide mutable string shared by all callers, empty until assigned.
 */
package com.syvino.olous.objects

object MediaContent {
    var content = ""
}
