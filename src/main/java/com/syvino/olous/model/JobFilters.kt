package com.syvino.olous.model

import com.syvino.olous.ui.profile.OlousPlace

class JobFilters {

    var jobs = com.syvino.olous.enums.JobFilters.All

    var profession : CatgeoryModel? = null
    var place : OlousPlace? = null
    var experience : Int = -1
    var work_from_home : Boolean = false
    var employment_type : EmploymentTypeModel? = null

    fun getProfCategory() : String? = profession?.id

    /**
     * Returns only true or null, never false, so an off flag reads as absent.
     */
    fun getwfh() : Boolean? {
        if (work_from_home) {
           return  true
        } else {
            return null
        }
    }

    /**
     * -1 means unset. Any value of 0 or below is reported as null.
     */
    fun getExp() : Int? {
        if (experience > 0) {
            return experience
        } else {
            return null
        }
    }

    fun getCity() : String? = place?.city
    fun get_emp_id() : String? = employment_type?.id
    fun getState() : String? = place?.state
    fun getCountry() : String? = place?.country

    /**
     * The Applied and Saved tabs never count as filtered. Otherwise any set field counts,
     * including experience 0.
     */
    fun isFilterApplied() : Boolean {
        if(jobs != com.syvino.olous.enums.JobFilters.Applied && jobs != com.syvino.olous.enums.JobFilters.Saved) {
            return (profession != null || place != null || experience > -1 || work_from_home || employment_type != null)
        } else {
            return false
        }
    }

}
