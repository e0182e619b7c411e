/*
 * Checks whether the app holds camera, external storage read and write, and audio recording
 * permissions, and can ask for the missing ones. isPermissonGranted only reports, while
 * checkPermissions builds the same list of ungranted permissions and, if any are left, passes them
 * to requestPermission, which opens the system dialog under request code 125. The user's answer
 * arrives later in the host Activity's onRequestPermissionsResult, so false from checkPermissions
 * means the request was made, not that it was denied.
 */
package com.syvino.olous.modules

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class PermissionModule(val mContext: Context) {
    /**
     * True only when all four permissions are granted, and it never prompts the user.
     */
    fun isPermissonGranted(): Boolean{
        val listPermissionsNeeded = arrayListOf<String>()
        val camPermission = Manifest.permission.CAMERA
        val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE
        val recordAudio = Manifest.permission.RECORD_AUDIO
        if (ActivityCompat.checkSelfPermission(mContext, camPermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(camPermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, writeStoragePermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(writeStoragePermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, readStoragePermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(readStoragePermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, recordAudio) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(recordAudio)
        }
        return listPermissionsNeeded.isEmpty()
    }

    /**
     * Returns true when nothing is missing; otherwise it requests just the missing permissions and
     * returns false at once, before the user answers.
     */
    fun checkPermissions(): Boolean {
        val listPermissionsNeeded = arrayListOf<String>()
        val camPermission = Manifest.permission.CAMERA
        val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE
        val recordAudio = Manifest.permission.RECORD_AUDIO
        if (ActivityCompat.checkSelfPermission(mContext, camPermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(camPermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, writeStoragePermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(writeStoragePermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, readStoragePermission) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(readStoragePermission)
        }
        if (ActivityCompat.checkSelfPermission(mContext, recordAudio) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(recordAudio)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermission(listPermissionsNeeded.toTypedArray())
            return false
        }
        return true
    }

    private fun requestPermission(permissions: Array<String>) {
        // The cast needs mContext to be an Activity, and any other Context throws
        // ClassCastException here.
        ActivityCompat.requestPermissions(
            mContext as Activity,
            permissions,
            125
        )
    }
}
