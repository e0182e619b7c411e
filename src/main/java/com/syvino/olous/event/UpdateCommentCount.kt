/*
 * Carries one read-only Int count; no range check, so any Int value is accepted.
 */
package com.syvino.olous.event

class UpdateCommentCount(val count: Int)
