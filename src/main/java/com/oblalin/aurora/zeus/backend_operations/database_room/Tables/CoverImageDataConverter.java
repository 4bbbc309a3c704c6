/*
 * Room converters that store a CoverImageFile as Gson JSON in one text column and parse it back.
 * Both are instance methods, so Room creates the converter object itself.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CoverImageFile;

import java.lang.reflect.Type;

public class CoverImageDataConverter {

    @TypeConverter
    public String fromCountryLangList(CoverImageFile countryLang) {
        // Returning early stores SQL NULL. Handing null to Gson would instead store the text
        // "null".
        if (countryLang == null) {
            return null;
        }
        Type type = new TypeToken<CoverImageFile>() {}.getType();
        Gson mapper = new Gson();
        return mapper.toJson(countryLang, type);
    }

    @TypeConverter
    public CoverImageFile toCountryLangList(String countryLangString) {
        if (countryLangString == null) {
            return null;
        }
        Type type = new TypeToken<CoverImageFile>() {
        }.getType();
        Gson mapper = new Gson();
        CoverImageFile countryLangList = mapper.fromJson(countryLangString, type);
        return countryLangList;
    }
}
