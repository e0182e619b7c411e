/*
 * Lists four sides, which carry no code beyond name and ordinal.
 */
package com.syvino.olous.enums

enum class DrawablePosition {
    TOP, BOTTOM, LEFT, RIGHT
}
