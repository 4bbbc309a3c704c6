/*
 * Room converters between Date and epoch-millisecond Long; null passes through both ways, and
 * 1500L round-trips through a Date unchanged.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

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
