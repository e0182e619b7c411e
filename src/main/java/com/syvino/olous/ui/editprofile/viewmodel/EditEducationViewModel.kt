/*
 * Holds the dependencies for editing education entries and exposes one suspend lookup that returns
 * a user's organisations through the profile repository.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import androidx.lifecycle.ViewModel
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.UserOrganisation
import com.syvino.olous.remote.ApiService
import com.syvino.olous.repository.HomeFeedRepository
import com.syvino.olous.repository.ProfileRepository
import javax.inject.Inject

class EditEducationViewModel @Inject constructor(
    val repository: ProfileRepository,
    val dataRepo: HomeFeedRepository,
    private val apiService: ApiService
) :
    ViewModel(), JsonHelper {

    /**
     * Delegates directly to the repository; the result is nullable, so callers must handle null as
     * well as an empty list.
     */
    suspend fun getUserOrgs(userId: String): List<UserOrganisation>? = repository.getUserOrgs(userId)

}
