/*
 * Holds the identifier of one job as a read-only string.
 */
package com.syvino.olous.event

class AppliedForJobEvent(val jobid: String)
