/*
 * Lists seven brackets, coded 1 to 7 in declaration order, so no constant uses 0.
 */
package com.syvino.olous.enums

enum class ExpectedMinValue(val type:Int) {
    ONE_LAKH(1),
    ONE_TO_FIVE_LAKH(2),
    FIVE_TO_TEN_LAKH(3),
    TEN_TO_FIFTY_LAKH(4),
    FIFTY_TO_ONE_CR(5),
    ONE_TO_FIVE_CR(6),
    FIVE_CR_PLUS(7);
}
