package com.syvino.olous.enums

enum class NotificationVerb(val verb: String) {
    commentedOnPost("commented on post"),
    likedPost("liked post"),
    createdPost("created post"),
    none("none"),
    likedComment("liked comment"),
    startedFollowing("started following"),
    share("shared post"),
    createdKnowledgeArticle("created knowledge article"),
    commentedOnKnowledgeArticle("commented on knowledge article"),
    commentedOnKnowledgePost("commented on knowledgepost"),
    likedknowledgearticle("liked knowledgepost"),
    repliedtoyourcomment("commented on comment");




    companion object {
        /**
         * Accepts either the constant name or its verb text, ignoring case. Unmatched input
         * returns none, never null.
         */
        fun getEnumForVerb(verb: String): NotificationVerb {
            for (verb1 in NotificationVerb.values()) {
                // The first constant in declaration order whose name or verb matches wins.
                if (verb1.name.equals(verb, ignoreCase = true) || verb1.verb.equals(verb, ignoreCase = true)) {
                    return verb1
                }
            }
            return none
        }
    }


}
