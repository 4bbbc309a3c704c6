/*
 * Generic one-method callback through which a result of type T is delivered.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

public interface DbEventListener<T> {
    public void dbCallback(T result);
}
