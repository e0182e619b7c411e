/*
 * Serializable wrapper around an int array that Gson maps to the images key.
 */
package com.syvino.olous.ui.landing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImagesModel(@SerializedName("images")
                  val images: IntArray) : Serializable
