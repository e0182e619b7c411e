/*
 * Holds one author's profile as a mutable record in which only the id must be given, while every
 * other field starts as null until something fills it in.
 */
package com.syvino.olous.localstorage.room.entity

/**
 * Equality, hashCode and copy cover every property, so two authors with the same id but any
 * differing field are unequal. Because the fields are var, changing one after the object is stored
 * in a hash set or map key breaks lookups.
 */
data class AuthorEntity(
    var id: String,
    var about: String? = null,
    var birthday: String? = null,
    var chatId : String? = null,
    var chatToken : String? = null,
    var city: String? = null,
    var createdAt: String? = null,
    var designation: String? = null,
    var documentCount : Int? = null,
    var email: String? = null,
    var firstName: String? = null,
    var followersCount : Int? = null,
    var followingCount : Int? = null,
    var gender: String? = null,
    var interest: String? = null,
    var isAdmin: Boolean? = null,
    var isFollowing: Boolean? = null,
    var lastLogin: String? = null,
    var lastName: String? = null,
    var organizations: String? = null,
    var phone: String? = null,
    var portfolioVideoUrl: String? = null,
    var postsCount : Int? = null,
    var professionCat: String? = null,
    var professionSubCats: String? = null,
    var profileImage: String? = null,
    var secondRender: String? = null,
    var sectors: String? = null,
    var updatedAt: String? = null,
    var userInterestsAndProfile: String? = null,
    var userName: String? = null
)
