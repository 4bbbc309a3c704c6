/*
 * Hex helpers and AES-CBC decryption of a hex-encoded payload. decriptJson splits the text into an
 * IV and ciphertext, parses both with fromHexString, and derives the key from keyBase through
 * getEncriptionKey. The plaintext is decoded with the platform default charset.
 */
package com.oblalin.aurora.sfcore.crypto

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncriptionDecription {
	/**
	 * Writes two lowercase hex digits per byte, zero-padded, so 10 gives "0a" and -1 gives "ff".
	 */
	fun bytesToHex(bytes: ByteArray): String {
		val result = StringBuilder()
		for (b in bytes) {
			val v: Int = b.toInt() and 0xFF
			if (v < 16) result.append('0')
			result.append(Integer.toHexString(v))
		}
		return result.toString()
	}

	/**
	 * Strict parsing: odd length throws IllegalArgumentException, and a non-hex pair throws
	 * NumberFormatException from toInt(16).
	 */
	private fun fromHexString(hex: String): ByteArray? {
		if (hex.length % 2 != 0) {
			throw IllegalArgumentException("Input string must contain an even number of characters")
		}
		val result = ByteArray(hex.length / 2)
		val enc = hex.toCharArray()
		var i = 0
		while (i < enc.size) {
			val curr = StringBuilder(2).append(enc[i]).append(enc[i + 1]).toString()
			result[i / 2] = curr.toInt(16).toByte()
			i += 2
		}
		return result
	}

	/**
	 * Keeps the first 32 hex characters of the SHA-256 digest. decriptJson uses those characters'
	 * bytes, so the AES key is 32 bytes.
	 */
	fun getEncriptionKey(input: String): String {
		val digest = MessageDigest.getInstance("SHA-256")
		digest.update(input.toByteArray())
		val result: String = bytesToHex(digest.digest())
		return result.substring(0, 32)
	}


	@Throws(Exception::class)
	fun decriptJson(text: String, keyBase : String) : String{
		// Characters 0–31 are skipped, 32–63 are the 16-byte IV in hex, and the rest is
		// ciphertext. Input shorter than 64 characters throws. With NoPadding, the ciphertext must
		// be a multiple of 16 bytes, and any padding stays in the result.
		val ivString: String = text.substring(32, 64)
		val ivBytes: ByteArray? = fromHexString(ivString)
		val encryptedDataString: String = text.substring(64)
		val encryptedData: ByteArray? = fromHexString(encryptedDataString)
		val encKey = getEncriptionKey(keyBase)
		val key = SecretKeySpec(encKey.toByteArray(), "AES")
		val iv = IvParameterSpec(ivBytes)
		val cipher = Cipher.getInstance("AES/CBC/NoPadding")
		cipher.init(Cipher.DECRYPT_MODE, key, iv)
		val decryptedData = cipher.doFinal(encryptedData)
		val decryptedJsonString = String(decryptedData)
		return decryptedJsonString
	}

	/**
	 * Lenient parsing: an odd trailing character is dropped, and non-hex characters count as -1
	 * instead of throwing.
	 */
	fun hexStringToByteArray(s: String): ByteArray {
		val len = s.length
		val data = ByteArray(len / 2)
		var i = 0
		while (i + 1 < len) {
			data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
			i += 2
		}
		return data
	}
}
