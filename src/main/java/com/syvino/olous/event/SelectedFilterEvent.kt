/*
 * Carries four nullable read-only values, so any of place, sort, id or category may be absent.
 */
package com.syvino.olous.event

import com.syvino.olous.model.Sort
import com.syvino.olous.ui.profile.OlousPlace

class SelectedFilterEvent(val place: OlousPlace?, val selectedSort: Sort?,val selectedId: String?,val selectedCategory: String?)
