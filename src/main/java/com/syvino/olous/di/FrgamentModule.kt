/*
 * Registers Dagger Android injectors for the listed fragment classes, in the same way the activity
 * module does for screens. Each @ContributesAndroidInjector method makes the annotation processor
 * generate a subcomponent, keyed by the returned fragment class. A fragment gets its fields filled
 * only when it asks for injection, and the lookup uses its exact runtime class. A fragment missing
 * from this list therefore cannot be injected this way.
 */
package com.syvino.olous.di

import com.syvino.olous.ui.Activities.ActivitiesFragment
import com.syvino.olous.ui.Activities.ChatNotificationFragment
import com.syvino.olous.ui.Activities.NotificationFragment
import com.syvino.olous.ui.Activities.ParentNotificationFragment
import com.syvino.olous.ui.UserList.SuggestionListFragment
import com.syvino.olous.ui.board.BoardFragment
import com.syvino.olous.ui.discover.DiscoverFragment
import com.syvino.olous.ui.document.DocumentsFragment
import com.syvino.olous.ui.document.KnowledgeFragment
import com.syvino.olous.ui.gallery.CameraKitFragment
import com.syvino.olous.ui.gallery.GalleryPickerFragment
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.ui.news.NewsFragment
import com.syvino.olous.ui.profile.UserPostsFragment
import com.syvino.olous.ui.profile.UserProfileFragment
import com.syvino.olous.ui.suggestion.FollowersFragment
import com.syvino.olous.ui.suggestion.FollowingsFragment
import com.syvino.olous.ui.vendor.CompanyListFragment
import com.syvino.olous.ui.video.VideoFragment
import com.syvino.olous.ui.video.VideoGalleryFragment
import com.syvino.olous.ui.videos.VideoCommentsFragment
import com.syvino.olous.ui.videos.VideoListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract and never instantiated; the unused warnings are suppressed because only the annotation
 * processor reads these declarations.
 */
@Module
@Suppress("unused")
abstract class FrgamentModule {

    @ContributesAndroidInjector
    abstract fun videoListFragment(): VideoListFragment

    @ContributesAndroidInjector
    abstract fun boardFragment(): BoardFragment


    @ContributesAndroidInjector
    abstract fun videoFragment(): VideoFragment

    @ContributesAndroidInjector
    abstract fun videoCommentsFragment(): VideoCommentsFragment


    @ContributesAndroidInjector
    abstract fun homeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun activitiesFragment(): ActivitiesFragment

    /**
     * profileFragment contributes UserProfileFragment, keyed apart from UserProfileActivity, so
     * the fragment and its host screen each get their own subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun profileFragment(): UserProfileFragment

    @ContributesAndroidInjector
    abstract fun suggestionListFragment(): SuggestionListFragment

    @ContributesAndroidInjector
    abstract fun followersFragment(): FollowersFragment

    @ContributesAndroidInjector
    abstract fun followingsFragment(): FollowingsFragment

    /**
     * GalleryPickerFragment and CameraKitFragment each get a fresh subcomponent on every
     * injection, so unscoped objects are rebuilt whenever the fragment is recreated.
     */
    @ContributesAndroidInjector
    abstract fun galleryPickerFragment(): GalleryPickerFragment

    @ContributesAndroidInjector
    abstract fun cameraKitFragment(): CameraKitFragment

    @ContributesAndroidInjector
    abstract fun notificationFragment(): NotificationFragment

    /**
     * NotificationFragment, ParentNotificationFragment and ChatNotificationFragment are separate
     * entries; injecting a parent fragment does not inject fragments nested inside it, and each
     * must request injection itself.
     */
    @ContributesAndroidInjector
    abstract fun parentNotificationFragment(): ParentNotificationFragment

    @ContributesAndroidInjector
    abstract fun chatNotificationFragment(): ChatNotificationFragment

    @ContributesAndroidInjector
    abstract fun videoGalleryFragment(): VideoGalleryFragment

    @ContributesAndroidInjector
    abstract fun userPostsFragment(): UserPostsFragment

    @ContributesAndroidInjector
    abstract fun documentsFragment(): DocumentsFragment

    @ContributesAndroidInjector
    abstract fun knowledgeFragment(): KnowledgeFragment

    @ContributesAndroidInjector
    abstract fun newsFragment(): NewsFragment

    @ContributesAndroidInjector
    abstract fun discoverFragment(): DiscoverFragment

    /**
     * Each class may appear only once across the fragment contributors, or the duplicate map key
     * stops the graph from building.
     */
    @ContributesAndroidInjector
    abstract fun companyListFragment(): CompanyListFragment



}
