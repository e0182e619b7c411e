/*
 * Declares an empty class with no properties; only its type conveys information.
 */
package com.syvino.olous.event

class SubCategorySelected
