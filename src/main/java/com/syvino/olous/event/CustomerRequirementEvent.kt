/*
 * Holds a CustomerRequirementModel that may be null, so readers must check.
 */
package com.syvino.olous.event

import com.syvino.olous.model.CustomerRequirementModel

class CustomerRequirementEvent(val requirement: CustomerRequirementModel?)
