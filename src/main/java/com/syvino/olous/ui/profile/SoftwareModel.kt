package com.syvino.olous.ui.profile

/**
 * A software title as the search returns it: its id and display name. Both can be changed after
 * construction, as the proficiency screen fills in the picked software.
 */
class SoftwareModel(var id: String, var name: String)
