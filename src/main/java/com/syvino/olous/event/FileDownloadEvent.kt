package com.syvino.olous.event

import java.io.File

/**
 * Carries the downloaded file itself, so the receiver can open it.
 */
class FileDownloadEvent(val file: File)
