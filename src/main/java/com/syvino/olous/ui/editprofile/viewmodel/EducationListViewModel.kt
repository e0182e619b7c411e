/*
 * An open BaseViewModel subclass that adds no members of its own.
 */
package com.syvino.olous.ui.editprofile.viewmodel

import com.syvino.olous.base.BaseViewModel

open class EducationListViewModel : BaseViewModel(){

}
