/*
 * Lists three job filters, each carrying a lowercase string code.
 */
package com.syvino.olous.enums

enum class JobFilters(val type: String) {
    All("all"),
    Saved("bookmarked"),
    Applied("applied")
}
