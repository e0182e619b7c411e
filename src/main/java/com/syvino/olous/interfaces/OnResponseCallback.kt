/*
 * Generic callback that reports either a typed result with an optional file or an exception.
 */
package com.syvino.olous.interfaces

import java.io.File

interface OnResponseCallback<T> {
    fun onSuccess(data: T, loadedFile: File?)
    fun onFailure(e: Exception)
}
