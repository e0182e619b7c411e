package com.syvino.olous.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvino.olous.interfaces.InfiniteScrolllable
import com.syvino.olous.interfaces.NavigationBar
import com.syvino.olous.utlis.Utils
import android.view.View

abstract class BaseFragment : Fragment(), InfiniteScrolllable, NavigationBar {

    lateinit var adapter: OlousAdapter<BaseItem>

    override var navBar: View? = null
    /**
     * Registration is checked only in onCreate, so this must be set before then, for example in a
     * subclass initializer.
     */
    internal var canRegisterDevice: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (canRegisterDevice) {
            Utils.registerDevice()
        }

    }
}
