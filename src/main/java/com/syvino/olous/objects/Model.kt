/*
 * Process-wide singleton holding shared app state: document types, the media list, the author and
 * the filter selections. Nothing is synchronized, so all callers read and change the same objects.
 */
package com.syvino.olous.objects

import com.syvino.olous.model.Author
import com.syvino.olous.model.DocumentType

import kotlin.jvm.JvmStatic

object Model {

    var documentTypes: List<DocumentType> = emptyList()
    var medias: ArrayList<MediaObject> = arrayListOf()
    var author: Author? = null

    var documentFilterStar: Boolean = false
    var documentFilter: String? = null
    var filterSelectedId: String = "-1"
    var filterSelectedCategory: String = ""


    fun printDocumentTypes() {
        println(Model.documentTypes)
    }

    fun printFilters() {
        println(Model.documentFilter)
    }

    fun printAuthor() {
        println(Model.author)
    }

    @JvmStatic
    fun addMedia(obj: MediaObject){
        medias.add(obj)
    }

    @JvmStatic
    fun clearMedia(){
        medias.clear()
    }

    @JvmStatic
    fun removeMedia(obj: MediaObject){
        // Removes the first equal item; MediaObject has no equals override, so only the same
        // instance matches.
        medias.remove(obj)
    }

}
