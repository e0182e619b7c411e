/*
 * Empty class carrying no data; only its type is meaningful.
 */
package com.syvino.olous.event

class EditProfileEvents
