/*
 * Declares an id-bearing feed source whose items default to an empty list.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem

interface BaseFeedResult {

    var id: String

    fun getFeedItems(): ArrayList<BaseItem> = arrayListOf()
}
