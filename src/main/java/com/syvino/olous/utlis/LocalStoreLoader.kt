/*
 * Rebuilds four in-memory lists in Model from the Room database: interests, professions, sectors
 * and knowledge document types. Each stored row is turned back into a JSONObject using the
 * server's field names, so the same model constructors that parse network data can build it. Its
 * signature matches an Anko doAsync block, and the context argument is never used.
 * OlousApplication.appDatabase must be set before invoke, or the !! throws.
 */
package com.syvino.olous.utlis

import com.syvino.olous.OlousApplication
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.DocumentType
import com.syvino.olous.model.Interests
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

object LocalStoreLoader : (AnkoAsyncContext<Utils>) -> Unit{
    override fun invoke(p1: AnkoAsyncContext<Utils>) {
        val intrestList = OlousApplication.appDatabase!!.getInterestDao().getAllInterest()
        val prof = OlousApplication.appDatabase!!.getProfessionDao().getAllProfessions()
        val sectors = OlousApplication.appDatabase!!.getSectorsDao().getAllSectors()
        val knowledgeTypes = OlousApplication.appDatabase!!.getDocumentTypeDao().getAllDocumentType()
        // An empty table leaves the matching Model list untouched, so data already in memory is
        // not wiped.
        if (intrestList.isNotEmpty()) {
            Model.interests.clear()
            intrestList.forEach{
                val jsonObject = JSONObject()
                // Null columns are left out of the JSON rather than stored as null, so the model
                // constructor sees a missing key.
                it.displayString?.let { v -> jsonObject.put("display_string", v) }
                it.id?.let { v -> jsonObject.put("id", v) }
                it.createdAt?.let { v -> jsonObject.put("created_at", v) }
                it.updatedAt?.let { v -> jsonObject.put("updated_at", v) }
                val interests = Interests(jsonObject)
                Model.interests.add(interests)
            }
        }

        if (prof.isNotEmpty()) {
            Model.professions.clear()
            prof.forEach{
                val jsonObject = JSONObject()
                it.displayString?.let { v -> jsonObject.put("display_string", v) }
                it.id?.let { v -> jsonObject.put("id", v) }
                val catego = CatgeoryModel(jsonObject)
                Model.professions.add(catego)
            }

        }

        if (sectors.isNotEmpty()) {
            Model.sectors.clear()
            sectors.forEach{
                val jsonObject = JSONObject()
                it.displayString?.let { v -> jsonObject.put("display_string", v) }
                it.id?.let { v -> jsonObject.put("id", v) }
                val catego = CatgeoryModel(jsonObject)
                Model.sectors.add(catego)
            }

        }

        if (knowledgeTypes.isNotEmpty()) {
            Model.knowledgeDocumentTypes.clear()
            knowledgeTypes.forEach{
                val jsonObject = JSONObject()
                // Document types map title to display_string and colour to color, and these are
                // the keys passed to DocumentType.
                it.title?.let { v -> jsonObject.put("display_string", v) }
                it.colour?.let { v -> jsonObject.put("color", v) }
                it.id?.let { v -> jsonObject.put("id", v) }
                val documentType = DocumentType(jsonObject)
                Model.knowledgeDocumentTypes.add(documentType)
            }

        }
    }
}
