/*
 * Declares an empty class with no properties or behaviour; its type alone matters.
 */
package com.syvino.olous.event

class UserCVModelEvents
