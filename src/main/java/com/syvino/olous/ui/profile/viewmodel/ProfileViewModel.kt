package com.syvino.olous.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.Organisation
import com.syvino.olous.model.RegisterOrgRequest
import com.syvino.olous.remote.ApiService
import com.syvino.olous.repository.HomeFeedRepository
import com.syvino.olous.repository.ProfileRepository
import javax.inject.Inject

/**
 * Profile screens reach the server through repository (and its apiService) directly; only the
 * organisation registration goes through here.
 */
class ProfileViewModel @Inject constructor(
    val repository: ProfileRepository,
    val dataRepo: HomeFeedRepository,
    private val apiService: ApiService
) :
    ViewModel(), JsonHelper {

    /**
     * Suspends and must run in a coroutine. Returns null when the request fails.
     */
    suspend fun registerOrg(request: RegisterOrgRequest): Organisation? = repository.registerOrg(request)

}
