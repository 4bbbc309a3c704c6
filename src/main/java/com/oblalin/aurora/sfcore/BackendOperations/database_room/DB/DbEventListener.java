/*
 * Callback that receives an asynchronous database result of type T.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.DB;

public interface DbEventListener<T> {
    public void dbCallback(T  async_result);
}
