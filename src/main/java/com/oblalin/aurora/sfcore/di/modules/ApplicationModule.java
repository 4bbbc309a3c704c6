/*
 * Supplies the app's private SharedPreferences file, opened by a fixed name from the held Context,
 * and an editor from whichever preferences instance is passed in.
 */
package com.oblalin.aurora.sfcore.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationModule {

    private final Context context;


    public ApplicationModule(Context context) {
        this.context = context;
    }

    SharedPreferences provideSharedPreferences() {
        return context.getSharedPreferences("simpplr", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor provideSharedPreferencesEditor(SharedPreferences sharedPreferences) {
        return sharedPreferences.edit();
    }

}
