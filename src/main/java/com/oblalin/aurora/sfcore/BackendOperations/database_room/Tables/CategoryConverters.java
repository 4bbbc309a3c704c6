/*
 * Room type converters that store a Category as Gson JSON text and rebuild it from that text, so a
 * Category fits in one string column.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category;

import java.lang.reflect.Type;

public class CategoryConverters {
    @TypeConverter
    public static String myObjectsToStoredString(Category myObjects) {
        // A null Category becomes the text "null", which reads back as null.
        Gson gson = new Gson();
        return gson.toJson(myObjects);
    }

    @TypeConverter
    public static Category storedStringToMyObjects(String data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<Category>() {}.getType();
        return gson.fromJson(data, listType);
    }
}
