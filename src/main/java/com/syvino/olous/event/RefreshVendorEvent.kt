/*
 * Declares a stateless class; an instance holds no fields, only its type.
 */
package com.syvino.olous.event

class RefreshVendorEvent
