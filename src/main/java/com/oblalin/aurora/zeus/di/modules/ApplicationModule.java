/*
 * Wraps a Context to supply one named SharedPreferences file and, from a preferences object passed
 * in, a new editor.
 */
package com.oblalin.aurora.zeus.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationModule
{
    private final Context context;

    public ApplicationModule(Context context)
    {
        this.context = context;
    }

    SharedPreferences provideSharedPreferences()
    {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("simpplr",0);
    }

    SharedPreferences.Editor provideSharedPreferencesEditor(SharedPreferences sharedPreferences)
    {
        return sharedPreferences.edit();
    }


}
