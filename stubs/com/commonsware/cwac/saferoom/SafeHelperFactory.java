// Stand-in for com.commonsware.cwac.saferoom.SafeHelperFactory (CWAC SafeRoom): the Room open-helper
// factory for databases encrypted with a passphrase. SQLCipher is native code that cannot run on a
// desktop JVM, so this factory opens the database unencrypted, through AndroidX's framework SQLite
// factory; the passphrase is not used, and is only cleared when the options ask for that.
package com.commonsware.cwac.saferoom;

import android.text.Editable;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final Editable passphrase;
    private final Options options;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    private SafeHelperFactory(Editable passphrase, Options options) {
        this.passphrase = passphrase;
        this.options = options;
    }

    /** A factory for a passphrase the user typed or the app keeps, with these options. */
    public static SafeHelperFactory fromUser(Editable source, Options options) {
        return new SafeHelperFactory(source, options);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (options.clearPassphrase && passphrase != null) {
            passphrase.clear();
        }
        return delegate.create(configuration);
    }

    public static class Options {
        final boolean clearPassphrase;

        private Options(boolean clearPassphrase) {
            this.clearPassphrase = clearPassphrase;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private boolean clearPassphrase = true;

            /** Whether the passphrase is wiped when the open helper is made; true unless set. */
            public Builder setClearPassphrase(boolean clearPassphrase) {
                this.clearPassphrase = clearPassphrase;
                return this;
            }

            public Options build() {
                return new Options(clearPassphrase);
            }
        }
    }
}
