/*
 * Adds nothing to BaseViewModel, so it behaves exactly like its parent.
 */
package com.syvino.olous.viewHolders

import com.syvino.olous.base.BaseViewModel

class HorizontalListViewModel : BaseViewModel()
