/*
 * Suspends while reading customPeopleAttibute from the DatabaseManager_room instance on
 * Dispatchers.IO, then returns that list of CustomFilterTable rows to the caller's coroutine.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.CustomFilterTable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCustomField(): List<CustomFilterTable> = withContext(Dispatchers.IO) {
    DatabaseManager_room.getInstance().customPeopleAttibute
}
