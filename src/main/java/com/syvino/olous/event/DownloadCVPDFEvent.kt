/*
 * Holds a CV identifier, its URL, and whether sharing is permitted.
 */
package com.syvino.olous.event

class DownloadCVPDFEvent(val cvId: String, val cvUrl: String, val canShare: Boolean)
