/*
 * Wraps one non-null Author reference, fixed when the instance is built.
 */
package com.syvino.olous.event

import com.syvino.olous.model.Author

class SuggestionUserEvent(val model: Author)
