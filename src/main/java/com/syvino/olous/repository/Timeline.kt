/*
 * Holds an ApiService passed at construction and defines no other members.
 */
package com.syvino.olous.repository

import com.syvino.olous.remote.ApiService

class Timeline(val apiService: ApiService)
