/*
 * Decrypts hex-encoded AES-CBC text with a key derived from a passphrase. decriptJson splits the
 * input into IV and ciphertext hex, decodes both with fromHexString, derives the key through
 * getEncriptionKey and bytesToHex, and returns the plaintext as UTF-8. hexStringToByteArray is a
 * separate, more lenient hex decoder.
 */
package com.oblalin.aurora.zeus.crypto

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncriptionDecription {

    private fun fromHexString(input: String): ByteArray {
        // Non-hex characters make toInt(16) throw NumberFormatException.
        require(input.length % 2 == 0) { "Input string must contain an even number of characters" }
        val result = ByteArray(input.length / 2)
        val enc = input.toCharArray()
        var i = 0

        while (i < enc.size) {
            val curr = StringBuilder(2).append(enc[i]).append(enc[i + 1]).toString()
            // E.g. "ff" parses to 255, which toByte stores as -1.
            result[i / 2] = curr.toInt(16).toByte()
            i += 2
        }

        return result
    }


    fun bytesToHex(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (b in bytes) {
            // Masking prevents sign extension, so -1 gives "ff"; 0x0a gives "a", padded below to
            // "0a".
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }


    // The IV is read from hex characters 32..64, the ciphertext from hex characters 64 onwards
    fun decriptJson(text: String, keyBase: String): String {
        // Input shorter than 64 characters throws; the IV is 16 bytes.
        val iv = fromHexString(text.substring(32, 64))
        val x = fromHexString(text.substring(64))
        val _key_ = getEncriptionKey(keyBase)
        // The key bytes are 32 ASCII hex characters, giving a 32-byte AES key.
        val secretKeySpec = SecretKeySpec(_key_.toByteArray(charset = Charsets.UTF_8), "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        // With NoPadding, the ciphertext must be a multiple of 16 bytes, and any trailing pad
        // bytes stay in the returned string.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

        val __data__ = cipher.doFinal(x)
        return String(__data__, charset = StandardCharsets.UTF_8)

    }

    fun getEncriptionKey(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(input.toByteArray(charset = Charsets.UTF_8))
        // Keeps the first 32 of the 64 hex characters, i.e. the first 16 digest bytes as text.
        return bytesToHex(digest.digest()).substring(0, 32)
    }

    fun hexStringToByteArray(s: String): ByteArray? {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Character.digit returns -1 for non-hex characters instead of throwing; odd-length
            // input indexes past the end and throws.
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character
                .digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }
}
