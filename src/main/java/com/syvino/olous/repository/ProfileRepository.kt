/*
 * Wraps ApiService profile calls: a user's works, their organisations, organisation search and
 * registration, the signed-in user's info, other profiles, and adding or deleting works. Each
 * method runs its request in GlobalScope on Dispatchers.IO, suspends on the returned Deferred, and
 * then unwraps the response body. Any exception is printed and swallowed, so the method falls back
 * to null, or to an empty list for getWorks. A null result can therefore mean either a thrown
 * error or a response with no body.
 */
package com.syvino.olous.repository

import com.syvino.olous.model.AddUserOrgRequest
import com.syvino.olous.model.Author
import com.syvino.olous.model.DTContent
import com.syvino.olous.model.EmptyResponse
import com.syvino.olous.model.Media
import com.syvino.olous.model.Organisation
import com.syvino.olous.model.RegisterOrgRequest
import com.syvino.olous.model.User
import com.syvino.olous.model.UserOrganisation
import com.syvino.olous.remote.ApiService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class ProfileRepository @Inject constructor(val apiService: ApiService) {

    /**
     * The offset is a page index with a fixed page size of 20, so offset 2 requests 20 items
     * starting at 40. The media lists of every returned content are flattened into one list, and
     * contents without medias add nothing.
     */
    suspend fun getWorks(userId: String, offset: Int): List<Media> {
        // Declared outside the async block so the catch path can still return it, usually empty.
        val result: ArrayList<Media> = arrayListOf()
        try {
            return GlobalScope.async(Dispatchers.IO) {
                val paginated =
                    apiService.getWorks(userId, 20, offset.times(20)).await()
                        .body()
                paginated?.results?.forEach { content ->
                    content.medias?.let { result.addAll(it) }
                }
                return@async result
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * Returns only the results list of the response body.
     */
    suspend fun getUserOrgs(userId: String): List<UserOrganisation>? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.getUserOrgs(userId).await().body()?.results
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    suspend fun addUserOrg(
        userId: String,
        request: AddUserOrgRequest
    ): UserOrganisation? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.addUserOrg(userId, request).await().body()
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Paged like getWorks: the page index times 20 gives the item offset, so page 0 starts at 0.
     */
    suspend fun getOrganisations(
        isEduInstitute: Boolean,
        searchText: String,
        offset: Int
    ): List<Organisation>? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.getOrganisations(
                    isEduInstitute,
                    searchText,
                    20,
                    offset * 20
                )
                    .await().body()?.results
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    suspend fun registerOrg(
        request: RegisterOrgRequest
    ): Organisation? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.registerOrg(request).await().body()
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Takes no id, so the server decides whose info is returned.
     */
    suspend fun getUserInfo(): Author? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.getUserInfo().await().body()
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    suspend fun getOtherProfile(authorId: String): User? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.getOtherProfile(authorId).await().body()
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Sends the contents wrapped in a map under the single key "medias", and returns only the
     * medias from the response body.
     */
    suspend fun addWorks(userId: String, medias: List<DTContent>): List<Media>? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                val body = HashMap<String, List<DTContent>>().also { it["medias"] = medias}

                return@async apiService.addWorks(userId, body).await().body()?.medias
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * The response body is ignored; only the status matters. A successful status yields a new
     * EmptyResponse, while a failed status or an exception yields null, so callers test for null
     * to detect failure.
     */
    suspend fun deleteWork(mediaId: String): EmptyResponse? {
        try {
            return GlobalScope.async(Dispatchers.IO) {
                return@async apiService.deleteWork(mediaId).await().run {
                    if (isSuccessful) {
                        EmptyResponse()
                    } else null
                }
            }.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
