/*
 * Room converters that map a Date to its epoch milliseconds as a Long and back, passing null
 * through in both directions.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {
    @TypeConverter
    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
