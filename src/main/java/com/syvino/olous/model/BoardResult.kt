/*
 * Board model built from JSON: the constructor parses the author, name, description, visits,
 * flags, clip count and cover images. string() writes the board fields back into the stored
 * object. The same board becomes a ClipItem for feeds or a BoardSelectortItem for selection, and
 * sharePrefix builds its share path.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.HolderItems.BoardSelectortItem
import com.syvino.olous.viewHolders.HolderItems.ClipItem
import org.json.JSONObject
import java.util.Locale

class BoardResult : BaseModel, Authorable, Sharable {
    override var author = Author()

    var is_private = false
    var bookmark_count = 0
    var description = ""
    var visits = 0
    var is_default_board = false
    var name = ""
    var images = arrayListOf<String>()

    /**
     * Property initializers run before this body, so images already exists when parsing appends to
     * it.
     */
    @JvmOverloads
    constructor(json: JSONObject? = null) : super(json) {
        if (json != null){
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        setAuthor(json)

        name = getStringFromJson("name")
        description = getStringFromJson("description")
        visits = getIntFromJson("visits")

        // Empty strings are skipped, so ["a", "", "b"] gives images [a, b]; entries are appended
        // and do not replace earlier ones.
        val objImages = getArrayFromJson("cover_images")
        objImages?.let { obj ->
            for (i in 0 until obj.length()){
                if (obj.getString(i).isNotEmpty())
                    images.add(obj.getString(i))
            }
        }
        images.size
        // bookmark_count is filled from the clip_count key.
        bookmark_count = getIntFromJson("clip_count")
        is_default_board = getBoolFromJson("is_default_board")
        is_private = getBoolFromJson("is_private")
    }

    override fun getFeedItems(): ArrayList<BaseItem> {
        val results = arrayListOf<BaseItem>()
        results.add(ClipItem(this, id))
        return results
    }

    override fun string(): String {


        write("name", json, name)
        write("images", json, images)
        write("bookmark_count", json, bookmark_count)
        write("is_default_board", json, is_default_board)
        write("is_private", json, is_private)

        return json.toString()
    }


    /**
     * Has the same single-item shape as getFeedItems, but wraps the board for selection.
     */
    fun getBoardSeletorItem(): ArrayList<BaseItem> {
        val results = arrayListOf<BaseItem>()
        results.add(BoardSelectortItem(this, id))
        return results
    }

    /**
     * For first name X, last name Y and name "My Board", this gives boards/xy_my-board_board_
     * followed by the key from Utils.getEncryptedKey(id).
     */
    override fun sharePrefix(): String {
        return "boards/"+author.first_name?.lowercase(Locale.getDefault())+author.last_name?.lowercase(Locale.getDefault())+"_"+name.replace(" ","-").lowercase(Locale.getDefault()) +"_board_"+Utils.getEncryptedKey(id)
    }

    override fun shareText(): String {
        return "https://share.example/"
    }

    override fun shareTitle(): String {
        return "Olous Board"
    }

}
