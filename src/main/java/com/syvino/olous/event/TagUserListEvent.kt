/*
 * Holds a java.util.ArrayList of Author; the reference is fixed but the list stays mutable.
 */
package com.syvino.olous.event

import com.syvino.olous.model.Author
import java.util.ArrayList

class TagUserListEvent(val userList: ArrayList<Author>)
