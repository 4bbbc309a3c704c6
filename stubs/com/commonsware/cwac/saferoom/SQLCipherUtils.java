// Stand-in for com.commonsware.cwac.saferoom.SQLCipherUtils (CWAC SafeRoom): tells whether a database
// file is plain or encrypted, and would encrypt a plain one. SQLCipher is native code that cannot run
// on a desktop JVM, so no real encryption happens here: encrypt leaves the file as it is (plain
// SQLite), and getDatabaseState reads only the file's header.
package com.commonsware.cwac.saferoom;

import android.content.Context;
import android.text.Editable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLCipherUtils {

    /** The first 16 bytes of every plain SQLite 3 database file. */
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    public enum State {
        DOES_NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }

    /**
     * DOES_NOT_EXIST when the app has no database file of this name, UNENCRYPTED when the file
     * starts with the plain SQLite header, else ENCRYPTED (an encrypted file has no readable
     * header). A file that cannot be read is reported as ENCRYPTED, since it cannot be opened plain.
     */
    public static State getDatabaseState(Context context, String dbName) {
        File dbPath = context.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        try (InputStream in = new FileInputStream(dbPath)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read == header.length && Arrays.equals(header, SQLITE_HEADER)) {
                return State.UNENCRYPTED;
            }
        } catch (IOException e) {
            return State.ENCRYPTED;
        }
        return State.ENCRYPTED;
    }

    /**
     * Would rewrite the plain database as an encrypted one with this passphrase. This stand-in
     * cannot encrypt, so the file stays plain SQLite and the passphrase is not used. Declared as the
     * real call is, which can fail on I/O.
     */
    public static void encrypt(Context context, String dbName, Editable passphrase) throws IOException {
    }
}
