/*
 * Turns a user CV JSON payload into profile fields plus an author, then into an ordered list of
 * display items. Construction with a JSONObject runs parseJsonToModel. It reads each optional
 * section only when present, splits organization entries into education and experience lists, and
 * sorts experience, education and accreditations before returning. getUserCVInfo reads that parsed
 * state to choose which items appear and in what order. calculateTotalExperience runs separately
 * and replaces the total_exp-based year text with one computed from the experience dates.
 */
package com.syvino.olous.model

import android.annotation.SuppressLint
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.CVAchivements
import com.syvino.olous.viewHolders.HolderItems.CVEduHexagon
import com.syvino.olous.viewHolders.HolderItems.CVExperienceHexagon
import com.syvino.olous.viewHolders.HolderItems.CVFollowButton
import com.syvino.olous.viewHolders.HolderItems.CVFollowerCounter
import com.syvino.olous.viewHolders.HolderItems.CVInterestGraph
import com.syvino.olous.viewHolders.HolderItems.CVKeySkills
import com.syvino.olous.viewHolders.HolderItems.CVProfessionalJourneyCount
import com.syvino.olous.viewHolders.HolderItems.CVProfilePicture
import com.syvino.olous.viewHolders.HolderItems.CVSoftSkills
import com.syvino.olous.viewHolders.HolderItems.CVSoftwareSkillsGraph
import com.syvino.olous.viewHolders.HolderItems.DividerItem
import com.syvino.olous.viewHolders.HolderItems.UserCompaniesItem
import com.syvino.olous.viewHolders.HolderItems.ViewProfileItem

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

import kotlin.math.absoluteValue

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements Authorable through author, which parseJsonToModel replaces with an Author built from
 * the first user_details entry.
 */
class UserCVModel(json: JSONObject? = null) :  BaseModel(json),Authorable {
     var isBlocked :Boolean = false
     var totalExperienceMonths  = 0
     var user_rank  = 0
     /**
      * Each skill and achievement section keeps its display strings plus the id of its section
      * object. When the section is absent from the JSON, the list stays empty and the id stays "".
      */
     var userAchievementsList: Array<String> =arrayOf()
     var userAchievementsId: String = ""
     var userAccreditationList : ArrayList<CVAccreditationModel> = ArrayList()
     var userAccreditionsId: String =""
     var userSoftSkillsList: Array<String> =arrayOf()
     var userSoftSkillsId: String =""
     var userKeySkillsList: Array<String> =arrayOf()
     var userKeySkillsId: String =""
     var userSoftwareProficiencies: Array<SoftwareProficienciesModel> = arrayOf()
     var userSoftwareProficienciesId: String =""
     var userConversationId: String =""
     /**
      * Holds the org_details entries in JSON order. educationList and experienceList take these
      * same objects, split by is_edu_detail, and are then sorted separately.
      */
     var organizationDetails = ArrayList<CVEducationModel>()

     var experienceList= ArrayList<CVEducationModel>()
     var educationList = ArrayList<CVEducationModel>()

     /**
      * One-decimal text, taken from total_exp at parse time or from calculateTotalExperience when
      * it runs. Its decimal separator follows the default locale used by String.format.
      */
     var totalExperienceYear:String=""
     var incomplete_fields:Array<Int> = arrayOf()
    var slug:String=""

     override var author: Author = Author()

    /**
     * With a null json nothing is parsed here, and every field keeps its default.
     */
    init {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        // Throws JSONException when user_details is missing or empty. Every later section is read
        // only when its key holds the expected JSON type.
        val userInfo = json.getJSONArray("user_details").getJSONObject(0)
        author = Author(userInfo)
        isBlocked=getBoolFromJson("is_blocked")

        // A present array replaces the author's array; an absent one leaves whatever the new
        // Author already holds.
        if (json.optJSONArray("sectors") != null) {
            val UserSector = json.getJSONArray("sectors")
            val userSectorArr = Array(UserSector.length()) {
                UserSector.getString(it)
            }
            author.userSectors = userSectorArr
        }


        //Parsing interests Array
        if (json.optJSONArray("interests") != null) {
            val UserInterests = json.getJSONArray("interests")
            val userInterestedArr = Array(UserInterests.length()) {
                UserInterests.getString(it)
            }
            author.userinterests = userInterestedArr
        }

        //Parsing ProfessionCategory Array
        if (json.optJSONArray("profession_cat") != null) {
            val UserProfessionCat = json.getJSONArray("profession_cat")
            val userProfessionCatArr = Array(UserProfessionCat.length()) {
                UserProfessionCat.getString(it)
            }
            author.professionCategories = userProfessionCatArr
        }

        if (json.optJSONObject("achievements") != null) {
            val achievements = json.getJSONObject("achievements")
            userAchievementsId =
                json.getJSONObject("achievements").getString("id")
            val achieveArr = achievements.getJSONArray("achievements")
            // The loop assigns every slot, so the array holds no nulls when cast to Array<String>.
            // An entry without an achievement key throws JSONException instead.
            val AchievementArr = arrayOfNulls<String>(achieveArr.length())
            for (j in 0 until achieveArr.length()) {
                AchievementArr[j] = achieveArr.getJSONObject(j).getString("achievement")
            }
            userAchievementsList = AchievementArr as Array<String>
        }

        ///Parsing SoftSkills objects
        if (json.optJSONObject("soft_skills") != null) {
            val softSkills = json.getJSONObject("soft_skills")
            userSoftSkillsId =
                json.getJSONObject("soft_skills").getString("id")

            val SoftSkillList = softSkills.getJSONArray("soft_skills")
            val softSkillArr = arrayOfNulls<String>(SoftSkillList.length())
            for (j in 0 until SoftSkillList.length()) {
                softSkillArr[j] = SoftSkillList.getJSONObject(j).getString("skill")
            }
            userSoftSkillsList = softSkillArr as Array<String>
        }

        if (json.optJSONObject("key_skills")!= null){
            val keySkills =json.getJSONObject("key_skills")
            userKeySkillsId =
                json.getJSONObject("key_skills").getString("id")

            val keySillList= keySkills.getJSONArray("key_skills")
            val keySillArr = arrayOfNulls<String>(keySillList.length())

            for (j in 0 until keySillList.length()) {
                keySillArr[j] = (keySillList.getJSONObject(j).getString("skill"))
            }
            userKeySkillsList= keySillArr as Array<String>
        }

        ///Parsing softwareProficiencies objects
        if (json.optJSONObject("software_proficiencies") != null) {
            val softwareProficiencies = json.getJSONObject("software_proficiencies")
            userSoftwareProficienciesId = json.getJSONObject("software_proficiencies")
                .getString("id")

            // Copying into a new JSONArray keeps only entries whose software name is non-empty.
            // For example, three entries with one blank name yield two models. An entry with no
            // software key throws JSONException.
            val notEmpty = JSONArray()

            val softwareArr = softwareProficiencies.getJSONArray("software_proficiencies")

            for (i in 0 until softwareArr.length()) {
                val obj = softwareArr.getJSONObject(i)
                if (obj.getString("software")
                        .isNotEmpty()
                ) { //skip entries without a software name
                    notEmpty.put(softwareArr.getJSONObject(i))
                }
            }

            userSoftwareProficiencies = Array(notEmpty.length()) {
                SoftwareProficienciesModel(notEmpty.getJSONObject(it))
            }
        }

        // Entries are appended, and nothing here clears this list or the two split lists. Each
        // call therefore adds to what they already hold.
        if (json.optJSONArray("org_details") != null) {
            val orgArray = json.getJSONArray("org_details")

            for (i in 0 until orgArray.length()) {
                organizationDetails.add(CVEducationModel(orgArray.getJSONObject(i)))
            }
        }
        // Each entry goes into exactly one of the two lists, and both share the objects with
        // organizationDetails.
        for (i in organizationDetails.indices) {
            if (organizationDetails[i].is_edu_detail) {
                educationList.add(organizationDetails[i])
            } else experienceList.add(organizationDetails[i])
        }

        if (json.optJSONObject("accreditions") != null) {
            val accreditation = json.getJSONObject("accreditions")
            userAccreditionsId = json.getJSONObject("accreditions")
                .getString("id")

            val accreditionArr = accreditation.getJSONArray("accreditions")

            for (i in 0 until accreditionArr.length()) {
                userAccreditationList.add(CVAccreditationModel(accreditionArr.getJSONObject(i)))
            }
        }

        if (json.optJSONArray("incomplete_fields") != null) {
            val json_arr = json.getJSONArray("incomplete_fields")
            incomplete_fields = Array(json_arr.length()) {
                json_arr.getInt(it)
            }
        }

        if (json.optJSONObject("conversation") != null) {
            userConversationId =
                json.getJSONObject("conversation").getString("id")
        }

        // optDouble gives NaN for a missing total_exp, which formats as "NaN". A value of 3.0
        // gives "3.0".
        totalExperienceYear=String.format("%.1f", userInfo.optDouble("total_exp"))
        // optInt gives 0 when user_rank is absent.
        user_rank=userInfo.optInt("user_rank")


        // optString returns "" for a missing key, so slug then becomes "".
        userInfo.optString("slug")?.let{
            slug= it
        }




        // The sorts run last so they see the fully split lists. Each one throws
        // IllegalArgumentException when any start_date fails to parse in its format.
        sortExperienceList()
        sortEducationList()
        sortAccreditation()
    }


    /**
     * Builds the items in a fixed order: picture, follower counter, the own-profile items or a
     * follow button, interest graph and divider. Sections backed by data follow. Every item
     * receives this model, or its author, together with the id from BaseModel.
     */
    fun getUserCVInfo(): ArrayList<BaseItem> {
          val cvData:ArrayList<BaseItem> = ArrayList()

            // Profile Photo

            cvData.add(CVProfilePicture(this , id))


        //Counter Followers

        cvData.add(CVFollowerCounter(this ,id))

        // On the viewer's own profile, this adds a view-profile item, plus a companies item when
        // Model.userCompanies has entries. Any other profile gets a follow button instead.
        if (author.id == Utils.pref.user.id) {
            cvData.add(ViewProfileItem(this.author , id))
            if (Model.userCompanies.isNotEmpty()){
                cvData.add(UserCompaniesItem(this.author , id))
            }
        }
        else  cvData.add(CVFollowButton(this , id))





        //Interests Graph
            cvData.add(CVInterestGraph(this , id))


        //Divider

        cvData.add(DividerItem(this , id))


        //Professional Journey count all education Experience

            if(experienceList.size + educationList.size > 0){
                // Appears when either list has entries. For example, no experience and two
                // education entries still add the count, while the experience hexagon below is
                // skipped.
                cvData.add(CVProfessionalJourneyCount(this , id))
            }

        //Experience Hexagon
            if(experienceList.size > 0){
                cvData.add(CVExperienceHexagon(this , id))
            }

            //Education Hexagon

            if(educationList.size > 0){
                cvData.add(CVEduHexagon(this , id))
            }
        //Software Skills

            if(userSoftwareProficiencies.isNotEmpty()){
                cvData.add(CVSoftwareSkillsGraph(this , id))
            }


//Key Skill section

            if(userKeySkillsList.isNotEmpty()){

                cvData.add(CVKeySkills(this , id))
            }


            //Soft Skill Section
             if(userSoftSkillsList.isNotEmpty()){
                 cvData.add(CVSoftSkills(this , id))
            }


        //Achievement Section

            if(userAchievementsList.isNotEmpty()){
                cvData.add(CVAchivements(this , id))
            }





        // Sections with empty data are left out, so the list holds between five and thirteen
        // items.
        return cvData
    }






    private fun getDiffMonths(d1: Date?, d2: Date?):Int {
        if ( d2 != null && d1 != null) {
            val c1 = Calendar.getInstance()
            val c2 = Calendar.getInstance()
            c1.time = d1
            val months1 = c1[Calendar.YEAR] * 12 + c1[Calendar.MONTH]
            c2.time = d2
            val months2 = c2[Calendar.YEAR] * 12 + c2[Calendar.MONTH]

            var months = months2 - months1
            return months.absoluteValue
        }
        return -1
    }


    // Newest start date first
    fun sortExperienceList(){
        // Negating compareTo puts the later start date first. The quoted 'Z' is matched as literal
        // text, so both sides parse in the same default zone and the order is unaffected. One
        // formatter serves every comparison within a single sort call.
        Collections.sort(experienceList, object :Comparator<CVEducationModel>{
            @SuppressLint("SimpleDateFormat")
            var f: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            override fun compare(lhs: CVEducationModel, rhs: CVEducationModel):Int {
                try {
                    return -f.parse(lhs.start_date).compareTo(f.parse(rhs.start_date))
                } catch (e: ParseException) {
                    throw  IllegalArgumentException(e)
                }
            }
        })
    }





    // Newest start date first
    fun sortEducationList() {
        // Only year and month are read, because parse(String) may stop before the end of the text.
        // So "2019-05-20" orders as May 2019. Entries from the same month compare equal and keep
        // their relative order, since Collections.sort is stable.
        Collections.sort(educationList, object : Comparator<CVEducationModel> {
            @SuppressLint("SimpleDateFormat")
            var f: DateFormat = SimpleDateFormat("yyyy-MM")
            override fun compare(lhs: CVEducationModel, rhs: CVEducationModel): Int {
                return try {
                    -f.parse(lhs.start_date).compareTo(f.parse(rhs.start_date))
                } catch (e: ParseException) {
                    throw IllegalArgumentException(e)
                }
            }
        })
    }


    private fun sortAccreditation() {
       // Highest year first; entries with equal years keep their parsed order, because this sort
       // is stable.
       userAccreditationList.sortByDescending {
           it.year
       }
    }

    /**
     * Overlapping jobs share day strings, and the HashSet counts each day once. Entries
     * lacking either formatted date add nothing.
     */
    fun calculateTotalExperience(){
        var allDays = mutableListOf<String>()
        // Reset here and not changed anywhere else in this method.
        totalExperienceMonths = 0
        if (experienceList.isNotEmpty() ){
            for (i in 0 until experienceList.size){
                if (experienceList[i].formattedStartDate != null && experienceList[i].formattedEndDate != null){
                    // Only entries with both formatted dates contribute day strings. For example,
                    // jobs of 300 and 200 days that share 100 days leave 400 distinct days.
                    allDays.addAll(Utils.allDaysBetweenDates(experienceList[i].formattedStartDate!! , experienceList[i].formattedEndDate!!))
                }
            }

            // The result is "" when no day was collected or the experience list is empty.
            totalExperienceYear= if ((allDays.toHashSet().size.toDouble()/365.0) > 0){
                // Divides by a fixed 365, so 400 distinct days give 1.096, shown as "1.1", and 730
                // days give "2.0".
                String.format("%.1f", allDays.toHashSet().size.toDouble()/365)
            } else ""

        }
        else totalExperienceYear= ""
    }

}
