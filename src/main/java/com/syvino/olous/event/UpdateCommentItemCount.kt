/*
 * Wraps a single Int position, read-only; negative values are not rejected here.
 */
package com.syvino.olous.event

class UpdateCommentItemCount(val position: Int)
