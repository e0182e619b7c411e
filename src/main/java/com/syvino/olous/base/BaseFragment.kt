/*
 * A base fragment that holds an adapter and gives View receiver shortcuts to the NavigationBar
 * styling calls. If canRegisterDevice is true when onCreate runs, it registers the device through
 * Utils.
 */
package com.syvino.olous.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvino.olous.interfaces.InfiniteScrolllable
import com.syvino.olous.interfaces.NavigationBar
import com.syvino.olous.utlis.Utils
import android.view.View

abstract class BaseFragment : Fragment(), InfiniteScrolllable, NavigationBar {

    lateinit var adapter: OlousAdapter<BaseItem>
    /**
     * The JvmName renames keep these explicit accessors from clashing with the JVM getter and
     * setter generated for the adapter property.
     */
    @JvmName("adapterValue") fun getAdapter() = adapter
    @JvmName("setAdapterValue") fun setAdapter(adapter: OlousAdapter<BaseItem>) { this.adapter = adapter }

    override var navBar: View? = null
    /**
     * Each extension forwards its receiver view as the first argument of the same-named call.
     */
    @JvmName("leftBrandingStyleMediumOn") fun View.set_leftBrandingStyleMedium(title: String) = set_leftBrandingStyleMedium(this, title)
    @JvmName("rightCustomIconStyleWithMessangerOn") fun View.set_RightCustomIconStyleWithMessanger(title: String, righticon: Int, showMessenger: Boolean, messengerIcon: Int) = set_RightCustomIconStyleWithMessanger(this, title, righticon, showMessenger, messengerIcon)
    @JvmName("accountNavStyleOn") fun View.set_accountNavStyle() = set_accountNavStyle(this)
    @JvmName("backOnlyStyleOn") fun View.set_backOnlyStyle() = set_backOnlyStyle(this)
    internal var canRegisterDevice: Boolean = false
    fun setCanRegisterDevice(value: Boolean) { canRegisterDevice = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked only here, so setCanRegisterDevice has effect only if called before the
        // fragment's onCreate.
        if (canRegisterDevice) {
            Utils.registerDevice()
        }

    }
}
