/*
 * Supplies a new SyncUpdateDataRepository instance on every provider call.
 */
package com.oblalin.aurora.zeus.di.modules

import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository

class RepositoryModule {

    fun provideSyncDataRepository(): SyncUpdateDataRepository {
        return SyncUpdateDataRepository()
    }
}
