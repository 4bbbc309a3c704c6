/*
 * Keeps one process-wide cache that maps an asset path to the Typeface loaded from it. Both the
 * instance check and each lookup are synchronized, so two threads that ask for the same path get
 * one shared Typeface.
 */
package com.oblalin.aurora.commons.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the Roboto fonts from the app's assets once and hands out the same Typeface afterwards.
 */
public final class FontCache {

    private static FontCache instance;
    private final Context context;
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    private FontCache(Context context) {
        // Only the application context is kept, taken from whichever context the first caller
        // passes; contexts passed by later callers are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized FontCache getInstance(Context context) {
        if (instance == null) {
            instance = new FontCache(context);
        }
        return instance;
    }

    public synchronized Typeface getTypeface(String assetName) {
        Typeface typeface = typefaces.get(assetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            typefaces.put(assetName, typeface);
        }
        return typeface;
    }
}
