/*
 * Lists twenty-two notification kinds with integer codes. The codes run from 0 to 21 without gaps,
 * so each constant's type equals its ordinal; inserting a constant anywhere but the end would
 * break that match.
 */
package com.syvino.olous.enums

enum class NotificationType(val type: Int) {
    knowledge_publish_type(0),
    knowledge_tag_type(1),
    post_publish_type(2),
    post_tag_type(3),
    post_share_type(4),
    board_collab_invite_type(5),
    chat_request_type(6),
    chat_accept_type(7),
    post_comment_type(8),
    knowledge_comment_type(9),
    comment_comment_type(10),
    post_like_type(11),
    knowledge_like_type(12),
    comment_like_type(13),
    comment_reply_like_type(14),
    follow_type(15),
    news_feed_publish_type(16),
    admin_publish_type(17),
    business_lead_type(18),
    tagged_user_type(19),
    job_publish_type(20),
    chat_msg_type(21)
}
