/*
 * Room entity whose table name defaults to the class name. SQLite table names ignore case, so the
 * DAO's lowercase delete still reaches it.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NewsletterPollingData(
    @ColumnInfo(name = "blockId") val blockId: String?,
    @ColumnInfo(name = "newsletterid") val newsletterid: String?,
    @PrimaryKey
    @ColumnInfo(name = "sessionId") val sessionId: String,
    @ColumnInfo(name = "createdAt") val createdAt: String?
)
