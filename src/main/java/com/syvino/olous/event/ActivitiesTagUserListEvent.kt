/*
 * Holds a mutable ArrayList of Author entries in a read-only property.
 */
package com.syvino.olous.event

import com.syvino.olous.model.Author

import java.util.ArrayList

class ActivitiesTagUserListEvent(val userList: ArrayList<Author>)
