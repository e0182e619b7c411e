/*
 * Callback that receives a ConversationData once it has been built.
 */
package com.syvino.olous.ui.messaging.ViewModel

import com.syvino.olous.model.ConversationData

interface DataFetchListner {
    fun onDataFetched(conversationData: ConversationData)
}
