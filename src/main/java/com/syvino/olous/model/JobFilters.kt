/*
 * Holds job-search filter choices and maps them to nullable query values, where an unset or
 * default choice becomes null. It also reports whether any filter is active for the current job
 * list.
 */
package com.syvino.olous.model

import com.syvino.olous.ui.profile.OlousPlace

class JobFilters {

    var jobs = com.syvino.olous.enums.JobFilters.All

    var profession : CatgeoryModel? = null
    var place : OlousPlace? = null
    /**
     * -1 means no experience was chosen. getExp also returns null for 0, yet isFilterApplied
     * counts 0 as a filter.
     */
    var experience : Int = -1
    var work_from_home : Boolean = false
    var employment_type : EmploymentTypeModel? = null
    /**
     * The properties already generate getJobs/setJobs-style accessors on the JVM, so these
     * explicit functions are renamed with JvmName to avoid a signature clash.
     */
    @JvmName("jobsValue") fun getJobs() = jobs
    @JvmName("setJobsValue") fun setJobs(value: com.syvino.olous.enums.JobFilters) { jobs = value }
    @JvmName("professionValue") fun getProfession() = profession
    @JvmName("setProfessionValue") fun setProfession(value: CatgeoryModel?) { profession = value }
    @JvmName("placeValue") fun getPlace() = place
    @JvmName("setPlaceValue") fun setPlace(value: OlousPlace?) { place = value }
    @JvmName("experienceValue") fun getExperience() = experience
    @JvmName("setExperienceValue") fun setExperience(value: Int) { experience = value }
    @JvmName("workFromHomeValue") fun getWork_from_home() = work_from_home
    @JvmName("setWorkFromHomeValue") fun setWork_from_home(value: Boolean) { work_from_home = value }
    @JvmName("setEmploymentTypeValue") fun setEmployment_type(value: EmploymentTypeModel?) { employment_type = value }

    fun getProfCategory() : String? = profession?.id

    /**
     * Returns null rather than false, so an unset flag becomes null instead of a false value.
     */
    fun getwfh() : Boolean? {
        if (work_from_home) {
           return  true
        } else {
            return null
        }
    }

    /**
     * Only positive values pass: experience 3 gives 3, while 0 or -1 give null.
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
     * Applied and Saved lists never report filters, whatever is selected. Otherwise any
     * non-default field counts; for example, experience 0 with nothing else set returns true.
     */
    fun isFilterApplied() : Boolean {
        if(jobs != com.syvino.olous.enums.JobFilters.Applied && jobs != com.syvino.olous.enums.JobFilters.Saved) {
            return (profession != null || place != null || experience > -1 || work_from_home || employment_type != null)
        } else {
            return false
        }
    }

}
