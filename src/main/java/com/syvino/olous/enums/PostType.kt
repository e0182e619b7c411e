/*
 * Lists three post kinds, coded 0, 1 and 3; no constant uses 2.
 */
package com.syvino.olous.enums

enum class PostType(val type:Int) {
    POST(0),KNOWLEDGE_POST(1),DOCUMENT(3);
}
