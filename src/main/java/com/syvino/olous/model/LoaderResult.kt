/*
 * Implements BaseFeedResult with nothing but its overridden mutable id.
 */
package com.syvino.olous.model

class LoaderResult(override var id: String) : BaseFeedResult {
}
