/*
 * Holds a mutable ArrayList of EmployeeContacts in a read-only property.
 */
package com.syvino.olous.event

import com.syvino.olous.model.EmployeeContacts

import java.util.ArrayList

class CompanyEmployeeListReceivedEvent(val employeeList: ArrayList<EmployeeContacts>)
