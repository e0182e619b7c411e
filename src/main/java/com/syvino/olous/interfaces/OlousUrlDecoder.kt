/*
 * Turns an app link into an id and a UrlType. decodeUrl picks a branch by the first path marker it
 * finds, and each private helper reads the last path segment, either returning it as is or passing
 * it through Uuid().decryptUuid. Decryption runs only on API 26 and above, and a failure or an
 * older device yields an empty id, which every branch except jobs maps to UrlType.None. A path
 * holding several markers takes the branch checked first.
 */
package com.syvino.olous.interfaces

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.syvino.olous.enums.PostType
import com.syvino.olous.enums.UrlType
import com.syvino.olous.utlis.Uuid

interface OlousUrlDecoder {


    /**
     * Returns (id, type); a null path gives ("", UrlType.None).
     */
    fun decodeUrl(uri: Uri): Pair<String, UrlType> {
        var result = ""
        var type: UrlType = UrlType.None

        val path = uri.path
        if (path != null) {
            // Markers match anywhere in the path, ignoring case, so /Product/abc and
            // /shop/product/abc both take this branch.
            if (path.contains("/product/", ignoreCase = true)) {
                result = decodeProductUrl(uri)
                if (result.isNotEmpty()) {
                    type = UrlType.Product
                }
            } else if (path.contains("/business/", ignoreCase = true)) {
                result = decodeBusinessUrl(uri)
                if (result.isNotEmpty()) {
                    type = UrlType.Business
                }
            } else if (path.contains("/post/", ignoreCase = true)) {
                val decodedPost = decodePostUrl(uri)
                result = decodedPost.first
                if (result.isNotEmpty()) {
                    val postType = decodedPost.second
                    // Any PostType other than POST and DOCUMENT leaves the type as None;
                    // decodePostUrl only returns those two.
                    when (postType) {
                        PostType.POST -> type = UrlType.Post
                        PostType.DOCUMENT -> type = UrlType.Document
                        else -> {}
                    }
                }
            } else if (path.contains("/jobs/", ignoreCase = true)) {
                // Unlike the other branches, the type is set to Jobs even when decoding yields an
                // empty id.
                result = decodeJobUrl(uri)
                type = UrlType.Jobs
            } else if (path.contains("/boards/", ignoreCase = true)) {
                result = decodeBoardUrl(uri)
                if (result.isNotEmpty()) {
                    type = UrlType.Board
                }
            } else if (path.contains("/topheadlines/", ignoreCase = true)) {
                result = decodeHeadlineUrl(uri)
                if (result.isNotEmpty()) {
                    type = UrlType.Headlines
                }
            } else if (path.contains("/unsubscribe/", ignoreCase = true)) {
                // Unsubscribe links are not decoded here

            } else {
                // Any other path is read as a profile link whose last segment is the id, so
                // /someone gives ("someone", Profile).
                result = decodeProfileUrl(uri)
                if (result.isNotEmpty()) {
                    type = UrlType.Profile
                }
            }
        }

        return Pair(result, type)
    }

    /**
     * Takes the text after the last _activity_ marker, or the whole segment if the marker is
     * absent. It reads that text's final character as the type key, p for POST and d for DOCUMENT
     * in either case, and decrypts the rest. For x_activity_ABCp, ABC is decrypted as a post. Any
     * other key, an API below 26 or a thrown exception leaves the id empty with type POST.
     */
    private fun decodePostUrl(uri: Uri): Pair<String, PostType> {
        val lastPathSegment = uri.lastPathSegment

        var postTypeEnum: PostType = PostType.POST
        var decodePostId = ""

        if (lastPathSegment != null) {
            val pairItemsSplit = lastPathSegment.split("_activity_")
            val postId = pairItemsSplit.last()
            // The last character marks the post type, the rest is the encrypted id
            val key = postId.takeLast(1)
            val encodePostId = postId.dropLast(1)

            if (key.equals("p", true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val uuid = Uuid()
                    try {
                        decodePostId = uuid.decryptUuid(encodePostId)
                        postTypeEnum = PostType.POST
                    } catch (e: Exception) {
                        decodePostId = ""
                        e.printStackTrace()
                    }
                }

            } else if (key.equals("d", true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val uuid = Uuid()
                    try {
                        decodePostId = uuid.decryptUuid(encodePostId)
                        postTypeEnum = PostType.DOCUMENT
                    } catch (e: Exception) {
                        decodePostId = ""
                        e.printStackTrace()
                    }
                }
            }
        }
        println("xxxxxxxxxxxxxxxxxxx4$decodePostId")
        return Pair(decodePostId, postTypeEnum)
    }

    /**
     * Decrypts the text after the last _job_ marker, or the whole segment when the marker is
     * absent. Exceptions and APIs below 26 return an empty id.
     */
    private fun decodeJobUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        var decodeJobId = ""

        if (lastPathSegment != null) {
            val pairItemsSplit = lastPathSegment.split("_job_")
            val jobId = pairItemsSplit.last()
            val key = jobId.takeLast(1)
            val encodeJobId = jobId.dropLast(1)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val uuid = Uuid()
                try {
                    decodeJobId = uuid.decryptUuid(jobId)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return decodeJobId
    }

    /**
     * Same scheme as decodeJobUrl, using the _board_ marker.
     */
    private fun decodeBoardUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        var decodeBoardId = ""

        if (lastPathSegment != null) {
            val pairItemsSplit = lastPathSegment.split("_board_")
            val boardId = pairItemsSplit.last()
            val key = boardId.takeLast(1)
            val encodeBoardId = boardId.dropLast(1)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val uuid = Uuid()
                try {
                    decodeBoardId = uuid.decryptUuid(boardId)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return decodeBoardId
    }

    /**
     * Headline ids are the raw last path segment, not decrypted.
     */
    private fun decodeHeadlineUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        if (lastPathSegment != null) {
            return lastPathSegment
        } else {
            return ""
        }
    }

    /**
     * Product links carry the encrypted id alone in the last segment, which is decrypted whole.
     */
    private fun decodeProductUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        var decodeProductId = ""

        if (lastPathSegment != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val uuid = Uuid()
                try {
                    decodeProductId = uuid.decryptUuid(lastPathSegment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        return decodeProductId
    }

    /**
     * Business ids are passed through as the raw last segment.
     */
    private fun decodeBusinessUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        if (lastPathSegment != null) {
            return lastPathSegment
        } else {
            return ""
        }

    }

    private fun decodeProfileUrl(uri: Uri): String {
        val lastPathSegment = uri.lastPathSegment

        if (lastPathSegment != null) {
            return lastPathSegment
        } else {
            return ""
        }

    }

    /**
     * Does nothing by default; an implementing class may override it.
     */
    fun handleIntent(intent: Intent?) {}

}
