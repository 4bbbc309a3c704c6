/*
 * Builds org_info strings in the shape the verify-domain reply carries and checks
 * EncryptionUtil.decriptJson against them. encryptOrgInfo pads the JSON with spaces to a 16-byte
 * multiple, takes the first 32 hex characters of the key base's SHA-256 as the AES key, and
 * encrypts with CBC and no padding. It then prefixes a fixed 32-character block and the hex IV to
 * the hex ciphertext. The tests decrypt with the same key base, or pass a hex tail of odd length.
 */
package com.oblalin.aurora.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.oblalin.aurora.commons.utils.EncryptionUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** org_info as the verify-domain reply carries it: 32 ignored hex chars, the hex IV, the hex AES-256-CBC text. */
public class EncryptionUtilTest {

    static String encryptOrgInfo(String json, String keyBase, byte[] iv) throws Exception {
        StringBuilder padded = new StringBuilder(json);
        // NoPadding accepts only whole 16-byte blocks, and the UTF-8 byte length is what counts,
        // not the char count. For example, a 70-byte JSON gets 10 spaces to reach 80.
        while (padded.toString().getBytes(StandardCharsets.UTF_8).length % 16 != 0) {
            padded.append(' ');
        }
        // The 32 hex characters are used as their UTF-8 bytes, which makes a 32-byte key, so the
        // cipher is AES-256.
        String key = hex(MessageDigest.getInstance("SHA-256").digest(keyBase.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        // 16 IV bytes become 32 hex characters, so the IV spans characters 32 to 63 and the
        // ciphertext starts at 64.
        return "0123456789abcdef0123456789abcdef" + hex(iv) + hex(cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // %x prints a Byte argument as unsigned, so 0xF0 gives "f0", and %02 keeps two digits per
        // byte, so 0x05 gives "05".
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    @Test
    public void decryptsOrgInfoWithTheAuthKeyAndOrgIdSuffix() throws Exception {
        String json = "{\"org_id\":\"00D5g000004ABCDEAZ\",\"org_name\":\"Acme\",\"auto_fill_domain\":1}";
        // The key base is the auth key followed by the org id's last seven characters minus their
        // first, here "BCDEAZ".
        String keyBase = "auth-key-value" + "ABCDEAZ".substring(1);
        // Sixteen ASCII characters give exactly the 16-byte IV that AES-CBC needs.
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);

        String decrypted = EncryptionUtil.Companion.decriptJson(encryptOrgInfo(json, keyBase, iv), keyBase);

        // The space padding stays in the result, as the comment on decriptJson says.
        assertEquals(0, decrypted.length() % 16);
        // trim removes only the trailing pad spaces, since the JSON has no whitespace at its ends.
        assertEquals(json, decrypted.trim());
    }

    @Test
    public void oddLengthHexIsRejected() {
        // The hex after the 64-character prefix has three characters, which cannot form whole
        // bytes.
        String text = "0123456789abcdef0123456789abcdef" + "00112233445566778899aabbccddeeff" + "abc";
        assertThrows(IllegalArgumentException.class, () -> EncryptionUtil.Companion.decriptJson(text, "key"));
    }
}
