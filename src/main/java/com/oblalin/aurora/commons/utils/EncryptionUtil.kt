/*
 * Decrypts a hex-encoded AES-CBC payload into a UTF-8 string. decriptJson cuts the IV and
 * ciphertext out of the input text and turns each from hex into bytes with fromHexString. It
 * builds the key by hashing keyBase with SHA-256 in getEncriptionKey, which uses bytesToHex and
 * keeps the first 32 hex characters as key text.
 */
package com.oblalin.aurora.commons.utils

import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionUtil {
    companion object{
        fun decriptJson(text: String, keyBase: String): String {
            // Characters 0 to 31 are not read. The next 32 hex characters give the 16-byte IV, and
            // everything from 64 on is ciphertext. Text shorter than 64 characters makes substring
            // throw.
            val ivStartIndex = 32
            val ivEndIndex = 64
            val temp = text.substring(ivStartIndex, ivEndIndex)
            val iv = fromHexString(temp)
            val temp4Payload = text.substring(64)
            val encrypted = fromHexString(temp4Payload)
            val keyStrX = getEncriptionKey(keyBase)
            // The 32 hex characters become 32 ASCII bytes, so the key is 256 bits built from the
            // hex text, not from the raw digest bytes.
            val keyStr = keyStrX.toByteArray(UTF_8)
            val skeySpec = SecretKeySpec(keyStr, "AES")
            val ivParameterSpec = IvParameterSpec(iv)
            // With NoPadding the ciphertext must be a multiple of 16 bytes or doFinal throws, and
            // any padding bytes stay in the returned string.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            val original = cipher.doFinal(encrypted)
            return String(original, UTF_8)
        }

        private fun fromHexString(str: String): ByteArray {
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Input string must contain an even number of characters")
            }
            val result = ByteArray(str.length / 2)
            val enc = str.toCharArray()
            var i = 0
            while (i < enc.size) {
                // Each pair of characters becomes one byte; "ff" gives 255, stored as -1. A
                // non-hex character makes toInt(16) throw NumberFormatException.
                val curr = StringBuilder(2).append(enc[i]).append(enc[i + 1])
                result[i / 2] = curr.toString().toInt(16).toByte()
                i += 2
            }

             return result
        }

        private fun getEncriptionKey(key: String): String {
            val digest =  MessageDigest.getInstance("SHA-256")
            digest.update(key.toByteArray(UTF_8))
            return bytesToHex(digest.digest()).substring(0, 32)
        }

        private fun bytesToHex(bytes: ByteArray): String {
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking with 0xFF stops negative bytes from sign-extending, so -1 gives "ff". A
                // single digit gets a leading zero, so each byte always takes exactly two
                // characters.
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length < 2) {
                    sb.append("0")
                }
                sb.append(hex)
            }
            return sb.toString()
        }
    }
}
