/*
 * Maps notification verb phrases to constants, falling back to none for unknown input.
 */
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
         * Returns the first constant, in declaration order, whose name or verb phrase equals the
         * input, ignoring case. For example, "LIKED POST" and "likedPost" both give likedPost,
         * "liked knowledgepost" gives likedknowledgearticle, and any unmatched text gives none.
         */
        fun getEnumForVerb(verb: String): NotificationVerb {
            for (candidate in NotificationVerb.values()) {
                if (candidate.name.equals(verb, ignoreCase = true) || candidate.verb.equals(verb, ignoreCase = true)) {
                    return candidate
                }
            }
            return none
        }
    }


}
