/*
 * An open BaseViewModel subclass with an empty body, inheriting all behaviour.
 */
package com.syvino.olous.ui.externalshare

import com.syvino.olous.base.BaseViewModel

open class ShareViewModel : BaseViewModel(){

}
