/*
 * Maps integer codes 0 to 14 to profile sections, with a reverse lookup that falls back to none
 * for unknown codes.
 */
package com.syvino.olous.enums

enum class ProfileCompletionEnum(val value: Int) {
    none(0),
    accreditions(1),
    achievements(2),
    interests(3),
    key_skills(4),
    profession_cat(5),
    sectors(6),
    soft_skills(7),
    software_proficiencies(8),
    experience(9),
    responsibilities(10),
    education(11),
    email(12),
    phone_number(13),
    dob(14);

    companion object {
        /**
         * Scans every constant in order; an unmatched code such as 15 or -1 returns none instead
         * of throwing.
         */
        fun getEnum(value: Int): ProfileCompletionEnum {
            ProfileCompletionEnum.values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            return none
        }
    }
}
