package com.oblalin.aurora.sfcore.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the database key and the sign-in tokens of this process in memory, and encrypts and
 * decrypts the copies that go into preferences.
 * <p>
 * encrypt gives Base64 text of the IV followed by the AES/GCM cipher text. decrypt takes those
 * bytes after the caller's Base64 decoding; its flag picks the key: true for the values written as
 * "secureEncrypted..." (and the database key), false for the older "en..." values. The keys live in
 * the Android key store; where the platform has none, each is a random AES key kept in this app's
 * private preferences.
 */
public class SecureStore {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS_SECURE = "simpplr_secure_store";
    private static final String ALIAS_LEGACY = "simpplr_store";
    private static final String PREFS = "secure_store_keys";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static SecureStore instance;

    private static String atk;
    private static String accessToken;
    private static String clientID;
    private static String clientSecret;
    private static String refreshToken;

    public static synchronized SecureStore getInstance() {
        if (instance == null) {
            instance = new SecureStore();
        }
        return instance;
    }

    public static String getATK() {
        return atk;
    }

    public static void setATK(String key) {
        atk = key;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getClientID() {
        return clientID;
    }

    public static String getClientSecret() {
        return clientSecret;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Encrypts with the "secure" key. Returns null if the platform cannot encrypt.
     */
    public String encrypt(Context context, byte[] plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            SecretKey secretKey = key(context, true);
            if (secretKey instanceof SecretKeySpec) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                iv = cipher.getIV();
            }
            byte[] sealed = cipher.doFinal(plain);
            byte[] out = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" when the bytes do not decrypt with the chosen key (for example a value written on
     * another install).
     */
    public String decrypt(Context context, byte[] data, boolean secure) {
        try {
            if (data == null || data.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(context, secure), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private synchronized SecretKey key(Context context, boolean secure) throws Exception {
        String alias = secure ? ALIAS_SECURE : ALIAS_LEGACY;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance("AES", KEY_STORE);
                generator.init(new android.security.keystore.KeyGenParameterSpec.Builder(alias,
                        android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        .build());
                return generator.generateKey();
            }
            return (SecretKey) keyStore.getKey(alias, null);
        } catch (java.security.KeyStoreException noKeyStore) {
            // no Android key store on this platform: a random key in private preferences
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(alias, null);
            if (stored == null) {
                byte[] raw = new byte[32];
                new SecureRandom().nextBytes(raw);
                stored = Base64.encodeToString(raw, Base64.NO_WRAP);
                prefs.edit().putString(alias, stored).apply();
            }
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
    }
}
