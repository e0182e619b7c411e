/*
 * Starts the app-wide services when the process is created and exposes them through companion
 * statics that stay null until onCreate assigns them. onCreate runs in a fixed order: Firebase on
 * a worker thread, Utils preferences, the Room database, Dagger injection, Fresco, Places, a
 * shared video cache and player creator, Timber, then analytics and crash-report user tags. Once
 * registered on the process lifecycle, it records last activity whenever the app goes to the
 * foreground or background, and onTrimMemory frees player resources.
 */
package com.syvino.olous

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.syvino.olous.di.component.DaggerAppComponent
import com.syvino.olous.localstorage.room.AppDatabase
import com.syvino.olous.ui.custom.ReleaseTree
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.MainApplication
import com.syvino.olous.utlis.Utils
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class OlousApplication : Application(), HasActivityInjector, LifecycleObserver {

    companion object {
        private var instance: OlousApplication? = null

        /**
         * Valid only after onCreate has set instance; before that, the !! throws
         * NullPointerException.
         */
        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        var appDatabase: AppDatabase? = null
        var demoApp: OlousApplication? = null
        var cache: SimpleCache? = null
        var config: Config? = null
        var exoCreator: ExoCreator? = null
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, the cap the LRU evictor keeps the video cache
         * under.
         */
        var maxCacheBytes: Long = (10 * 1024 * 1024).toLong()
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    /**
     * Filled by the Dagger inject call in onCreate; activityInjector returns it to dagger.android
     * for each activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    private val TAG: String = "OlousApplication"
    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Set first so applicationContext() works for anything called later in onCreate.
        instance = this
        initFirebase()
        // Must run before Utils.pref is read in the user-tagging block below.
        Utils.initializePref(this)
        Utils.initializeContentProvider(this)
        appDatabase = AppDatabase(this)
        DaggerAppComponent
            .builder()
            .application(this)
            .build()
            .inject(this)

        Fresco.initialize(applicationContext);

        // The check keeps Places from being initialized twice in the same process.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                getString(R.string.google_places_api_key),
                Locale.getDefault()
            )
        }

        demoApp = this
        // Files go under cacheDir/toro_cache; ExoPlayer lets only one SimpleCache use a folder at
        // a time, so this runs once per process.
        cache = SimpleCache(
            File(cacheDir.path + "/toro_cache"),
            LeastRecentlyUsedCacheEvictor(maxCacheBytes)
        )

        // Players built from this config loop their media and read through the shared cache.
        config = Config.Builder()
            .setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
            .setCache(cache)
            .build()

        exoCreator = ToroExo.with(this).getCreator(config!!)

        Timber.plant(ReleaseTree())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        try {
            // Tags only when the stored user has a non-empty id; any exception here is caught
            // below, so onCreate still finishes.
            if (Utils.pref.getUser().id.length > 0) {
                // The analytics id joins three fields with underscores, e.g. id 42, names A and B
                // give "42_A_B".
                firebaseAnalytics.setUserId(
                    Utils.pref.getUser().id + "_" + Utils.pref.getUser().first_name + "_" + Utils.pref
                        .getUser().last_name
                )
                FirebaseCrashlytics.getInstance().setUserId(
                    Utils.pref.getUser().id
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "User Name",
                    Utils.pref.getUser().first_name + "_" + Utils.pref
                        .getUser().last_name
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("User Email", Utils.pref.getUser().email)
                FirebaseCrashlytics.getInstance().setCustomKey("Device Name", Utils.getDeviceName() ?: "")
                FirebaseCrashlytics.getInstance().setCustomKey("OS Version", Build.VERSION.RELEASE ?: "")
                FirebaseCrashlytics.getInstance().setCustomKey("App Version", "2.9.4")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainApplication.setContext(applicationContext)
        // Observes the whole process, so ON_START and ON_STOP fire when the app as a whole enters
        // or leaves the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Utils.updateLastActivity()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Utils.updateLastActivity()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_BACKGROUND is 40, so cleanup runs at 40, 60 and 80, but not at 20 (UI
        // hidden).
        if (level >= TRIM_MEMORY_BACKGROUND) {
            ToroExo.with(this).cleanUp()
        }
    }

    private fun initFirebase() {
        // Runs off the main thread so onCreate does not wait; Utils.deviceToken is set only when
        // the token listener later fires.
        Thread(Runnable {
            try {
                FirebaseApp.initializeApp(applicationContext)
                FirebaseMessaging.getInstance().token.addOnSuccessListener({ token: String? ->
                    if (token != null) {
                        Utils.deviceToken = token
                    } else {
                        FirebaseCrashlytics.getInstance().log("did not get token : ")
                    }
                })
            } catch (e: IOException) {
                e.printStackTrace()
                AppLogger.Logger.error(TAG, e.message.toString())
                Timber.e(e)
            }
        }).start()
    }

}
