/*
 * Holds a read-only List of Media; the Kotlin List type exposes no mutators here.
 */
package com.syvino.olous.event

import com.syvino.olous.model.Media

class WorksAddedEvent(val medias: List<Media>)
