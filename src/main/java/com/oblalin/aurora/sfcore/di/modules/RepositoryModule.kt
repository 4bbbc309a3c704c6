/*
 * Dagger module that builds a new FcmRepository or NotificationRepository on every request, since
 * neither provider is scoped.
 */
package com.oblalin.aurora.sfcore.di.modules

import com.oblalin.aurora.sfcore.repository.common.FcmRepository
import com.oblalin.aurora.sfcore.utils.firebase.fcm.NotificationRepository
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

	@Provides
	fun provideFcmRepositoryRepository(): FcmRepository {
		return FcmRepository()
	}

	@Provides
	fun provideNotificationRepository(): NotificationRepository {
		return NotificationRepository()
	}
}
