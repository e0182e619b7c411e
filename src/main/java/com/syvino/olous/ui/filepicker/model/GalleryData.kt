package com.syvino.olous.ui.filepicker.model

/**
 * A picked gallery item. The share screen only keeps a reference to one and reads nothing from it.
 */
class GalleryData
