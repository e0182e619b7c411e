/*
 * Gives every screen built on this base the same plumbing: EventBus subscriptions, loaders,
 * empty-state views, flash messages and a blocking dialog. onCreate registers the activity with
 * the default EventBus, and onDestroy unregisters it unless shouldDestroyEventBus was turned off,
 * so the four Subscribe handlers only run in between. API errors and in-app notifications go
 * through a lifecycle gate before they show a Flashbar, toast or dialog: canShowError, which
 * onResume sets and onPause clears, or the RESUMED state. addLoader and showNoDataIndicator graft
 * extra views into the content hierarchy, and removeLoader and removeNoDataIndicator hide or
 * detach them again.
 */
package com.syvino.olous.base

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnim
import com.google.android.material.snackbar.Snackbar
import com.syvino.olous.R
import com.syvino.olous.event.APIErrorEvent
import com.syvino.olous.event.NoInternetEvent
import com.syvino.olous.event.NotificationEvent
import com.syvino.olous.event.ShowOlousMessageEvent
import com.syvino.olous.interfaces.InfiniteScrolllable
import com.syvino.olous.interfaces.NavigationBar
import com.syvino.olous.ui.custom.OlousDialougePopup
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.longSnack
import com.syvino.olous.utlis.showCustomToast

import dagger.android.support.DaggerAppCompatActivity

import java.io.IOException
import java.net.URL

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Subclasses get the Dagger-injected ViewModel factory and the shared UI helpers, and implement
 * the InfiniteScrolllable and NavigationBar contracts through this class.
 */
abstract class BaseActivity : DaggerAppCompatActivity(), InfiniteScrolllable,NavigationBar {
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Inflated lazily on the first showNoDataIndicator call and reused afterwards, so its message
     * and position are rewritten each time.
     */
    private var noDataIndicator: View? = null
    /**
     * When set, the no-data view is attached to and removed from this group instead of the
     * activity's root layout.
     */
    internal var noDataIndicatorBaseView: ViewGroup? = null

    private fun inflateNoDataView(): View {
        val inflater = LayoutInflater.from(applicationContext)
        return inflater.inflate(R.layout.no_data_indictaor, null)
    }

    fun addFragment(containerViewId: Int, fragment: Fragment, fragmentTag: String, backStackStateName: String) {
        supportFragmentManager
                .beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commit()
    }

    override var navBar: View? = null
    /**
     * Each View extension compiles to a JVM method taking (View, String…), the same signature as
     * the overload it calls, so the JvmName annotations keep the two from clashing; each forwards
     * its receiver as the first argument.
     */
    @JvmName("basicStyleOn") fun View.set_basicStyle(title: String) = set_basicStyle(this, title)
    @JvmName("rightTextActiveStyleOn") fun View.set_RightTextActiveStyle(title: String, rightButton_text: String) = set_RightTextActiveStyle(this, title, rightButton_text)
    @JvmName("rightShareActiveStyleOn") fun View.set_RightShareActiveStyle(title: String) = set_RightShareActiveStyle(this, title)

    var adapterActivity: OlousAdapter<BaseItem>? = null
    /**
     * These explicit accessors would clash with the property's generated getter and setter on the
     * JVM, so they are renamed there.
     */
    @JvmName("adapterActivityValue") fun getAdapterActivity() = adapterActivity
    @JvmName("setAdapterActivityValue") fun setAdapterActivity(adapter: OlousAdapter<BaseItem>?) { adapterActivity = adapter }
    var relativeLayout: RelativeLayout? = null
    var loader: ImageView? = null
    var lottieLoader: LottieAnimationView? = null
    private var mSnackBar: Snackbar? = null
    /**
     * True only between onResume and onPause; handleShowErrorEvent drops API errors while it is
     * false.
     */
    var canShowError = true
    var mIsInAppNotified = false
    private var mBlockingProgress: AlertDialog? = null

    /**
     * The dialog is built once, on the first call, and reused afterwards, so a false call before
     * any true call still builds it and then dismisses it.
     */
    fun blockingProgress(canShow: Boolean) {
        if (mBlockingProgress == null) {
            val builder = AlertDialog.Builder(this@BaseActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
            builder.setView(R.layout.layout_blocking_progress)
            mBlockingProgress = builder.create()
        }
        if (canShow)
            mBlockingProgress!!.show()
        else
            mBlockingProgress!!.dismiss()
    }

    /**
     * Registration must happen before any Subscribe handler can fire; onDestroy undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // A subclass has to set canRegisterDevice before calling super.onCreate, because the flag
        // is read only here.
        if (canRegisterDevice) {
            Utils.registerDevice()
        }
    }

    override fun onResume() {
        super.onResume()
        canShowError = true
    }

    override fun onPause() {
        super.onPause()
        canShowError = false
    }

    fun hideKeypad() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val currentFocuse = currentFocus
        if (currentFocuse != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentFocuse.windowToken, 0)
        }
    }

    fun showLongSnack(msg: String) {
        val view = findViewById<View>(android.R.id.content)
        longSnack(msg, view)
    }

    fun showFlashBar(msg: String, context: Activity){

        Flashbar.Builder(context)
                .gravity(Flashbar.Gravity.TOP)
                .message(msg)
                .backgroundColorRes(R.color.dark_grey)
                .duration(2500)
                .build()
                .show()
    }

    /**
     * Converts any receiver with toString, shows the toast at once and returns it, so callers can
     * still cancel it.
     */
    fun Any.toast(context: Context, duration: Int = Toast.LENGTH_SHORT): Toast {
        return Toast.makeText(context, this.toString(), duration).apply { show() }
    }

    internal var canRegisterDevice = false
    fun setCanRegisterDevice(value: Boolean) { canRegisterDevice = value }
    /**
     * Read only in onDestroy, so clearing it keeps this activity subscribed after destruction.
     */
    internal var shouldDestroyEventBus = true

    internal fun disableUserInteraction() {
        // The window ignores all touches until enableUserInteraction clears the flag, which
        // removeLoader does.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    internal fun showNoDataIndicator(message: String, view: ViewGroup? = null, ypos: Int = 0) {
        if (noDataIndicator == null) {
            noDataIndicator = inflateNoDataView()
        }

        // The first child of the content frame, that is the activity's own layout, is where the
        // indicator goes when there is no base view.
        val root = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup

        if (root.parent is ViewGroup) {
            val parent = root.parent as ViewGroup
            if (noDataIndicatorBaseView != null) {
                noDataIndicatorBaseView?.addView(noDataIndicator)
            } else {
                var childCount = root.childCount

                noDataIndicator?.let {
                    // Inserting at childCount - 1 puts the indicator just before the last child,
                    // so that child keeps drawing over it; with 3 children it lands at index 2.
                    root.addView(it, childCount - 1)
                }
            }
            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            val width = displaymetrics.widthPixels
            val height = displaymetrics.heightPixels
            with(noDataIndicator!!) {
                findViewById<TextView>(R.id.empty_message).text = message
                layoutParams.height = Utils.dpTopixel(260)
                layoutParams.width = width
                visibility = View.VISIBLE
                x = 0.0f
                if (ypos > 0) {
                    // The indicator is centred in the space left above ypos and raised by 64 dp;
                    // with a 1920 px screen and ypos 400 the top sits at 760 px minus the pixel
                    // value Utils.dpTopixel returns for 64.
                    y = ((height - ypos) / 2.0f) - Utils.dpTopixel(64)
                } else {
                    y = ((height - 260) / 2.0f) - Utils.dpTopixel(64)
                }

            }
        }
    }

    internal fun removeNoDataIndicator() {
        // If a base view is set, the indicator is removed from it and the method returns;
        // otherwise it is detached from whatever parent currently holds it.
        noDataIndicator?.let { indicatorView ->
            noDataIndicatorBaseView?.let { baseView ->
                baseView.removeView(indicatorView)
                return
            }
            (indicatorView.parent as? ViewGroup)?.removeView(noDataIndicator)
        }
    }

    /**
     * ypos is measured up from the bottom edge of the screen; 0 means vertically centred.
     */
    fun addLoader(freezeUI: Boolean = false, ypos: Float = 0f) {
        val root = (findViewById<View>(android.R.id.content) as ViewGroup)
        if (freezeUI) {
            disableUserInteraction()
        }
        // Remembered before the layout is created, so the wrapper is attached to the window's view
        // tree only once.
        val isNewLayout = relativeLayout == null;
        if (isNewLayout) {
            relativeLayout = RelativeLayout(this@BaseActivity)
        }
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        val height = displaymetrics.heightPixels
        if (root.parent is ViewGroup) {
            val parent = root.parent as ViewGroup
            // Wrap the content view in the loader layout the first time
            if (parent !== relativeLayout) {
                parent.removeView(root)
                relativeLayout!!.addView(root)
                if (isNewLayout) {
                    parent.addView(relativeLayout)
                }
                loader = ImageView(this@BaseActivity)

                lottieLoader = LottieAnimationView(this@BaseActivity)
                // Added after the content view, so the animation draws above the screen content.
                relativeLayout?.addView(lottieLoader)

            }

            with(lottieLoader!!) {
                layoutParams.height = 100
                layoutParams.width = 100
                // Centred horizontally in a 100 px box; on a 1080x1920 screen x is 490 and y is
                // 910, or 1920 - ypos when ypos is given.
                x = ((width - 100) / 2.0f)
                if (ypos == 0f) {
                    y = ((height - 100) / 2.0f)
                } else {
                    y = height - ypos
                }
                setAnimation("progress_loader_2.json")
                visibility = View.VISIBLE
                // The animation plays through its repeats and then stops, even if removeLoader is
                // never called.
                repeatCount = 200
                playAnimation()
            }
        }
    }

    fun removeLoader() {
        // Touch is re-enabled unconditionally, even if addLoader was called without freezeUI.
        enableUserInteraction()
        loader?.visibility = View.GONE
        lottieLoader?.visibility = View.GONE
    }

    fun showSuccessMessage(message: String) {
        Flashbar.Builder(this@BaseActivity)
                .gravity(Flashbar.Gravity.TOP)
                .showIcon()
                .icon(R.drawable.tick)
                .message(message)
                .backgroundColorRes(R.color.dark_grey)
                .duration(2500)
                .build().show()
    }

    /**
     * The builder is created on the calling thread, and the author image is downloaded in the
     * background; every outcome then builds and shows the bar on the UI thread.
     */
    fun showInAppNotification(message: String, authorImageUrl: String?) {
        val fb = Flashbar.Builder(this@BaseActivity)

        var image: Bitmap? = null

        doAsync {
            try {
                // A null or empty URL, or the literal NONE in any case, skips the download and
                // shows the default launcher icon.
                if (authorImageUrl != null && !authorImageUrl.equals("NONE", ignoreCase = true) && authorImageUrl.length > 0) {
                    val uri = URL(authorImageUrl)
                    // decodeStream yields null for undecodable data, which falls through to the
                    // default bar below.
                    image = uri.openConnection().inputStream.use { BitmapFactory.decodeStream(it) }
                    uiThread {

                        fb.icon(R.drawable.app_launcher)
                        if (image != null) {
                            fb
                                    .gravity(Flashbar.Gravity.TOP)
                                    .message(message)
                                    .backgroundColorRes(R.color.dark_grey)
                                    .dismissOnTapOutside()
                                    .enableSwipeToDismiss()
                                    .vibrateOn(Flashbar.Vibration.SHOW, Flashbar.Vibration.DISMISS)
                                    .duration(2500)
                                    .enterAnimation(FlashAnim.with(this@BaseActivity)
                                            .animateBar()
                                            .duration(750)
                                            .alpha()
                                            .overshoot()
                                    )
                                    .exitAnimation(FlashAnim.with(this@BaseActivity)
                                            .animateBar()
                                            .duration(400)
                                            .accelerateDecelerate()
                                    )
                                    .iconColorFilter(Color.TRANSPARENT)
                                    .showIcon()
                                    .icon(image!!)
                                    .build().show()
                        } else {
                            showDefaultFb(message, fb)
                        }
                    }
                } else {
                    uiThread {
                        showDefaultFb(message, fb)
                    }
                }

            } catch (e: IOException) {
                // MalformedURLException is an IOException too, so a bad URL string also ends here
                // and still shows the default bar.
                AppLogger.Logger.error("BaseActivity", e.message)
                uiThread {
                    showDefaultFb(message, fb)
                }
            }


        }
    }

    /**
     * Shares the styling of the image variant but always uses the launcher drawable as its icon.
     */
    fun showDefaultFb(message: String, fb: Flashbar.Builder) {
        fb
                .gravity(Flashbar.Gravity.TOP)
                .message(message)
                .backgroundColorRes(R.color.dark_grey)
                .dismissOnTapOutside()
                .enableSwipeToDismiss()
                .vibrateOn(Flashbar.Vibration.SHOW, Flashbar.Vibration.DISMISS)
                .duration(2500)
                .enterAnimation(FlashAnim.with(this@BaseActivity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot()
                )
                .exitAnimation(FlashAnim.with(this@BaseActivity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate()
                )
                .iconColorFilter(Color.TRANSPARENT)
                .showIcon()
                .icon(R.drawable.app_launcher)
                .build().show()
    }


    fun showWarningMessage(message: String) {
        Flashbar.Builder(this@BaseActivity)
                .gravity(Flashbar.Gravity.TOP)
                .message(message)
                .backgroundColorRes(R.color.dark_grey)
                .duration(2500)
                .build().show()
    }

    fun showNoInternetMessage() {
        Flashbar.Builder(this@BaseActivity)
                .gravity(Flashbar.Gravity.TOP)
                .message("No internet connection.")
                .backgroundColorRes(R.color.dark_grey)
                .duration(2500)
                .build().show()
    }

    internal fun enableUserInteraction() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowErrorEvent(event: APIErrorEvent) {
        // Errors that arrive while paused are dropped rather than queued.
        if(canShowError) {
            // The event itself decides between a custom toast and a top Flashbar warning.
            if (event.showToast) {

                showCustomToast(Toast(this@BaseActivity), event.message, this@BaseActivity)
            } else {
                showWarningMessage(event.message)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNotificationEvent(event: NotificationEvent) {
        // Notifications that arrive before onResume or after onPause are dropped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showInAppNotification(event.message, event.image)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowOlousMessageEvent(event: ShowOlousMessageEvent) {

        // This dialog appears even when canShowError is false, but not once the state is saved.
        if (!supportFragmentManager.isStateSaved) {
            OlousDialougePopup.newInstance(event.message,event.updateApp).show(supportFragmentManager, "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoInternetEvent(event: NoInternetEvent) {
        showNoInternetMessage()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (shouldDestroyEventBus) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * These fields live on the class, not on an instance, so every activity built on this base
     * shares the same values for the whole process.
     */
    companion object {
        var isInternetConnected = true
        var receiver: BroadcastReceiver? = null
    }
}
