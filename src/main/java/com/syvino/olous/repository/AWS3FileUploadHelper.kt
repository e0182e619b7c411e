/*
 * Uploads a queue of local files to an S3 bucket one at a time through TransferUtility, and
 * reports the generated file names, errors and overall progress to a single registered listener.
 * Callers must first run s3credentialsProvider, which builds s3Client, and then
 * setTransferUtility, because transferUtility wraps that client. The list form of uploadFileToS3
 * resets the queue state and starts the first file. Each COMPLETED callback records the generated
 * name and starts the next file, so uploads run strictly in sequence. fileName and imageKey are
 * overwritten for every file and read back by the completion callback, and matching entries in
 * Model.medias get the generated name written into them.
 */
package com.syvino.olous.repository

import android.content.Context
import android.util.Log

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.syvino.olous.enums.MediaType
import com.syvino.olous.objects.Model
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.serverUrl

import java.io.File

import timber.log.Timber

/**
 * All upload state lives in this singleton, so only one batch runs at a time. Starting a new batch
 * resets currentFileIndex and fileList for every caller.
 */
object AWS3FileUploadHelper {

    /**
     * Assigned only by createAmazonS3Client; touching it before s3credentialsProvider runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var s3Client: AmazonS3
    internal var bucket = "olous"
    lateinit var transferUtility: TransferUtility
    /**
     * Holds the generated names of finished uploads in completion order, not their paths or URLs;
     * this same instance is handed to onCompleteAws.
     */
    val fileList = ArrayList<String>()
    var onCompleteListener: OnCompleteListener? = null
    /**
     * Index into the caller's files list of the upload in progress; it selects the next file and
     * is the base of the progress figure.
     */
    var currentFileIndex = 0
    /**
     * S3 object key of the upload most recently started, read back when that upload completes.
     */
    var imageKey = ""
    /**
     * Upload name built from the current time in milliseconds plus the source file's extension,
     * for example "<millis>.mp4".
     */
    var fileName = ""

    fun s3credentialsProvider(context: Context) {
        // Initialize the Amazon Cognito credentials provider
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "ap-south-1:00000000-0000-0000-0000-000000000000",  // Identity Pool ID
            Regions.AP_SOUTH_1
        )
        createAmazonS3Client(credentialsProvider)
    }

    fun createAmazonS3Client(credentialsProvider: CognitoCachingCredentialsProvider) {
        // Create an S3 client; with the olous.server property set it talks to that server instead
        val local = serverUrl("https://s3.amazonaws.com").takeIf { it != "https://s3.amazonaws.com" }
        // When a different server is configured, the client signs with fixed static credentials
        // instead of the Cognito provider.
        s3Client = AmazonS3Client(if (local == null) credentialsProvider else StaticCredentialsProvider(BasicAWSCredentials("local", "local")))

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        // Path-style access puts the bucket in the URL path rather than the host name, so a
        // single-host endpoint can serve the bucket.
        local?.let { s3Client.setEndpoint(it); s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build()) }
    }

    fun setTransferUtility(context: Context) {
        // Obtains the network-loss handler so that it exists before TransferUtility is built;
        // TransferUtility uses it to pause and resume transfers when connectivity changes.
        TransferNetworkLossHandler.getInstance(context)

        transferUtility = TransferUtility(
            s3Client,
            context
        )
    }

    /**
     * With a null or empty list, onCompleteAws fires at once with the just-cleared, empty
     * fileList.
     */
    fun uploadFileToS3(files: ArrayList<String>?, uploadCVAttachment: Boolean = false) {
        fileList?.clear()
        currentFileIndex = 0
        if (files != null && files.isNotEmpty()) {
            if (uploadCVAttachment) {
                uploadAttachmentFileToS3(files[0], files)
            } else
                uploadFileToS3(files[0], files)
        } else {
            if (fileList != null)
                onCompleteListener?.onCompleteAws(fileList)
        }
    }

    /**
     * If anything throws before the listener is attached, for example upload rejecting a missing
     * file, onError is called and the batch stops there.
     */
    fun uploadFileToS3(path: String, files: ArrayList<String>?) {

        try {
            val file = File(path)
            // File.length returns 0 for a file that does not exist, so this logs 0 rather than
            // failing.
            AppLogger.Logger.error("AWS3FileUploadHelper", "File Size : " + (file.length() / 1024).toInt())
            Timber.d("UPLAOD ITEM----------$path")
            fileName =
                System.currentTimeMillis().toString() + "." + file.extension
            // A path can be a media item's own file or the cover image of a video; only the first
            // match of each kind is updated.
            val mediaWithPath =
                Model.medias.filter {
                    it.path == path
                }
            val mediaWithCoverImage =
                Model.medias.filter {
                    it.videoCoverImage == path
                }
            var mediaType: MediaType = MediaType.NONE
            if (mediaWithPath.size > 0)
            {
                mediaWithPath[0].finalPath = fileName
                mediaType = mediaWithPath[0].type
            }
            // This check runs second, so a cover-image match overrides the type taken from a path
            // match and forces the images folder.
            if (mediaWithCoverImage.size > 0)
            {
                mediaWithCoverImage[0].videoCoverImageFinalPath = fileName
                mediaType = MediaType.IMAGE
            }
            when {
                // Extension checks are exact and case-sensitive. For example, "a.png" goes to
                // images, a video cover of any extension goes to images, "a.mov" whose media type
                // is VIDEO goes to video, and "a.heic" with no matching media goes to documents.
                file.extension == "jpg" || file.extension == "png" || mediaType == MediaType.IMAGE -> {
                    Log.d("x", file.extension)
                    imageKey = "media/images/$fileName"
                }
                file.extension == "mp4" -> {
                    Log.d("x", file.extension)
                    imageKey = "media/video/$fileName"
                }
                file.extension == "pdf" || file.extension == "doc" || file.extension == "docx" -> {
                    Log.d("x", file.extension)
                    imageKey = "media/documents/$fileName"
                }
                // Other extensions get this file's own key, in the folder its media type reads from.
                else -> imageKey = if (mediaType == MediaType.VIDEO || mediaType == MediaType.VIDEOPORTFOLIO) "media/video/$fileName" else "media/documents/$fileName"
            }
            // Returns as soon as the transfer is queued; the upload itself runs in the background
            // and reports through the listener attached next.
            val transferObserver = transferUtility.upload(
                bucket,
                imageKey, file
            )
            transferObserverListener(files, transferObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            onCompleteListener?.onError(e)
        }

    }

    /**
     * Names and tags the file the same way as the media upload, but always stores it under the
     * attachments folder whatever its type.
     */
    fun uploadAttachmentFileToS3(path: String, files: ArrayList<String>?) {

        try {
            val file = File(path)
            AppLogger.Logger.error("AWS3FileUploadHelper", "File Size : " + (file.length() / 1024).toInt())
            Timber.d("UPLAOD ITEM----------$path")
            fileName =
                System.currentTimeMillis().toString() + "." + file.extension
            val mediaWithPath =
                Model.medias.filter {
                    it.path == path
                }
            var mediaType: MediaType = MediaType.NONE
            if (mediaWithPath.size > 0)
            {
                mediaWithPath[0].finalPath = fileName
                mediaType = mediaWithPath[0].type
            }
            imageKey = "olous_cv/attachments/$fileName"
            val transferObserver = transferUtility.upload(
                bucket,
                imageKey, file
            )
            transferObserverListener(files, transferObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            onCompleteListener?.onError(e)
        }

    }


    fun transferObserverListener(files: ArrayList<String>?, transferObserver: TransferObserver) {
        transferObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (state === TransferState.COMPLETED) {
                    // imageKey still holds this file's key here, because the next upload is
                    // started only after this point.
                    val fileUrl =
                        s3Client.getUrl(bucket, imageKey)
                            .toString()
                    Log.i("post", "$fileUrl")
                    Log.i("post", "$fileName")
                    fileList.add(fileName)
                    // Upload the next queued file, or report completion after the last one
                    if (files != null && files.size - 1 > currentFileIndex) {
                        // currentFileIndex is incremented before the next upload starts, so progress counts this
                        // file as finished.
                        currentFileIndex++
                        uploadFileToS3(files[currentFileIndex], files)
                    } else {
                        onCompleteListener?.onCompleteAws(fileList)
                    }
                }
            }

            // Example with 3 files: baseProgress is 33, so the second file half done gives 1*33 +
            // 16 = 49, and the last file finished gives 99. When 100 is not divisible by the
            // count, the figure peaks below 100.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                AppLogger.Logger.error("Upload Progress --> ","$bytesCurrent / $bytesTotal")

                if (!files.isNullOrEmpty()) {
                    // Overall progress: each file takes an equal share of 100
                    val baseProgress : Int =   (100/files.size)
                    onCompleteListener?.onProgressChanged(
                        (currentFileIndex*baseProgress) +
                                (if (bytesTotal > 0) ((bytesCurrent * baseProgress) / bytesTotal).toInt() else 0)
                    )

                }
            }

            // The batch does not advance after a failure, so fileList keeps only the files
            // finished before it.
            override fun onError(id: Int, ex: Exception) {
                AppLogger.Logger.error("error", "error")
                ex.printStackTrace()
                onCompleteListener?.onError(ex)

            }
        })
    }

    fun registerOnCompleteListener(onCompleteListener: OnCompleteListener?) {
        // Replaces any earlier listener; passing null silences every callback.
        AWS3FileUploadHelper.onCompleteListener = onCompleteListener
    }

    interface OnCompleteListener {
        /**
         * Receives the generated file names, not URLs or original paths.
         */
        fun onCompleteAws(fileList: ArrayList<String>)
        fun onError(e: Exception)
        fun onProgressChanged(progress: Int)
    }
}
