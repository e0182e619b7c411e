/*
 * Lists four object kinds, identified only by their lowercase names.
 */
package com.syvino.olous.enums

enum class ObjectType {
    post,document,newspost,comment
}
