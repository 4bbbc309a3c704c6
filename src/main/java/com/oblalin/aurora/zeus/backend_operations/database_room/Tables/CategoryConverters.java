/*
 * Lets Room keep a Category in one text column by converting it to Gson JSON and back, with a new
 * Gson built on each call.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Category;

import java.lang.reflect.Type;

public class CategoryConverters {

    @TypeConverter
    public static Category storedStringToMyObjects(String data) {
        Type type = new TypeToken<Category>() {}.getType();
        Gson mapper = new Gson();
        // A null column gives null here. A null Category is written by toJson as the text "null",
        // which this method also reads back as null.
        return mapper.fromJson(data, type);
    }

    @TypeConverter
    public static String myObjectsToStoredString(Category myObjects) {
        Gson mapper = new Gson();
        return mapper.toJson(myObjects);
    }

}
