/*
 * Room type converters that turn a CoverImageFile into Gson JSON text for a single column and
 * parse it back, with explicit null checks on both sides.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CoverImageFile;

import java.lang.reflect.Type;

public class CoverImageDataConverter {


    @TypeConverter
    public String fromCountryLangList(CoverImageFile countryLang) {
        // Returning null here stores SQL NULL rather than the text "null" that Gson writes for a
        // null object.
        if (countryLang == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<CoverImageFile>() {
        }.getType();
        String json = gson.toJson(countryLang, type);
        return json;
    }

    @TypeConverter
    public CoverImageFile toCountryLangList(String countryLangString) {
        if (countryLangString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<CoverImageFile>() {
        }.getType();
        // An empty string parses to null; malformed JSON throws JsonSyntaxException.
        CoverImageFile countryLangList = gson.fromJson(countryLangString, type);
        return countryLangList;
    }
}
