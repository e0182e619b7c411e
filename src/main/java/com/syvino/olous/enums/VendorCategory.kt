/*
 * Vendor kinds tagged with integer codes 1 through 8, in declaration order.
 */
package com.syvino.olous.enums

enum class VendorCategory(val type: Int){
    CONTRACTOR(1),
    TECHNICIAN(2),
    CONSULTANT(3),
    MANUFACTURER(4),
    TRADER(5),
    SUPPLIER(6),
    TECH_PRODUCT(7),
    EQUIPMENT(8)
}
