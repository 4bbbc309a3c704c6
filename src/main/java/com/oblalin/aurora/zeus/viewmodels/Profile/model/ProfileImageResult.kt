/*
 * Wraps the single nullable URL inside a profile image result.
 */
package com.oblalin.aurora.zeus.viewmodels.Profile.model

data class ProfileImageResult(val url: String?)
