package com.syvino.olous.utlis

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Base64

/**
 * Turns an id into the token used in share links and back: Base64 without padding, the same
 * encoding HomeFragment applies to the user id. java.util.Base64 needs API 26, so callers check the
 * version first.
 */
@RequiresApi(Build.VERSION_CODES.O)
class Uuid {

    fun createUuid(id: String): String =
        Base64.getEncoder().withoutPadding().encodeToString(id.toByteArray())

    /**
     * Throws IllegalArgumentException when the text is not Base64.
     */
    fun decryptUuid(encoded: String): String = String(Base64.getDecoder().decode(encoded))
}
