/*
 * Single no-argument callback signalling that an operation has finished.
 */
package com.syvino.olous.interfaces

interface onCompleteInterface {
    fun onComplete()
}
