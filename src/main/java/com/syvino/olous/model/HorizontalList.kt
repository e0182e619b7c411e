/*
 * Feed entry known only by its id; its rows come from BaseFeedResult's default.
 */
package com.syvino.olous.model

import com.syvino.olous.base.BaseItem

class HorizontalList(override var id: String) : BaseFeedResult {

    override fun getFeedItems(): java.util.ArrayList<BaseItem> {
        return super.getFeedItems()
    }
}
