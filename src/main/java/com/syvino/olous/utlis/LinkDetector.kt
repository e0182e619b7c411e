package com.syvino.olous.utlis

import android.util.Patterns

object LinkDetector {

    /**
     * Every web address in the text, in the order they appear; empty when there is none.
     */
    fun extractURL(text: String): List<String> {
        val links = arrayListOf<String>()
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            links.add(matcher.group())
        }
        return links
    }
}
