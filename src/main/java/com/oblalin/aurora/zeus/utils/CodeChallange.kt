/*
 * Each call makes a new random verifier and stores it in MyUtility.verifier_code, overwriting the
 * previous one, so only the challenge returned by the most recent call matches the stored
 * verifier.
 */
package com.oblalin.aurora.zeus.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Generates a PKCE code challenge (SHA-256, URL-safe Base64) and keeps the verifier in MyUtility.verifier_code.
 */
object CodeChallange {
    fun getCodeChallange(): String? {
        try {
            val rand: SecureRandom = SecureRandom()
            val code: ByteArray = ByteArray(32)
            rand.nextBytes(code)
            // 32 random bytes encode to a 43-character URL-safe string with no padding or line
            // breaks.
            var codeVerifier: String = Base64.encodeToString(code, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            //saving verifier code to common variable for later use
            MyUtility.verifier_code = codeVerifier
            val bytes: ByteArray = codeVerifier.toByteArray(Charset.forName("US-ASCII"))
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes, 0, bytes.size);
            val digest: ByteArray = messageDigest.digest();
            // The 32-byte digest also gives 43 characters. Standard Base64 is used here, and the
            // swaps on the next line turn it into the URL-safe alphabet.
            val encoded: String = Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP)
            codeVerifier = encoded.replace('+', '-').replace('/', '_');

            return codeVerifier;
        } catch (e: Exception) {
            // Failures are rethrown, so a null is never returned despite the nullable type.
            throw RuntimeException(e)
        }

    }

}
