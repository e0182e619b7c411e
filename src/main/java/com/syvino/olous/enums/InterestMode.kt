/*
 * Lists five modes coded 0 to 4, with lookup by code.
 */
package com.syvino.olous.enums

enum class InterestMode(val type: Int) {
    INTEREST_SELECTION(0),
    ACCOUNT_CREATION(1),
    DOCUMENT_CREATION(2),
    HEADLINE_FILTER(3),
    POST_TAGS(4);

    companion object {
        /**
         * Scans the constants in order and returns the first whose type equals value. For example,
         * 3 gives HEADLINE_FILTER, and 5 gives null.
         */
        fun getByValue(value: Int): InterestMode? {
            for (mode in values()) {
                if (mode.type == value) {
                    return mode
                }
            }
            return null
        }
    }
}
