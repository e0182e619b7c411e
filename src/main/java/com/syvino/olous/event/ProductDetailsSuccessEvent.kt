/*
 * Holds one read-only isSuccess flag and no product data.
 */
package com.syvino.olous.event

class ProductDetailsSuccessEvent(val isSuccess: Boolean)
