/*
 * Carries a nullable status, message and image result from one profile-image reply.
 */
package com.oblalin.aurora.zeus.viewmodels.Profile.model

data class ProfileImageResponse(val status: Int?,
                                val message: String?,
                                val result: ProfileImageResult?)
