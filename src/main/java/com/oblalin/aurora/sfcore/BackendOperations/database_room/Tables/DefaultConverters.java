/*
 * Room type converters that store an ImgFile as Gson JSON text and read it back; a null ImgFile is
 * written as the text "null", which parses back to null.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.ImgFile;

import java.lang.reflect.Type;

public class DefaultConverters {
    @TypeConverter
    public static String myObjectsToStoredString(ImgFile myObjects) {
        Gson gson = new Gson();
        return gson.toJson(myObjects);
    }

    @TypeConverter
    public static ImgFile storedStringToMyObjects(String data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ImgFile>() {}.getType();
        return gson.fromJson(data, listType);
    }
}
