/*
 * Holds one favorited video entry as a data class, so equals, hashCode, toString and copy all
 * cover every constructor property.
 */
package com.oblalin.aurora.sfcore.favourites.video.model

import com.oblalin.aurora.sfcore.Model.Favrioute.Files.Owner
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.videosearch.model.SiteDetails

/**
 * videoStatus, isFavorited, context and isInHomeFeed are var, so they can change after
 * construction and alter hashCode; isInHomeFeed defaults to false when omitted.
 */
data class FavoriteVidoeListOfFile(

	var videoStatus: Int,
	val videoId: String,
	val url: String,
	val type: String,
	val title: String,
	val thumbnailImg: String,
	val size: Int,
	val provider: String,
	val owner: Owner?,
	val onlyPDFDownload: Boolean,
	val modifiedAtDateTime: String,
	val modifiedAt: String,
	val isVideo: Boolean,
	val isLiked: Boolean,
	var isFavorited: Boolean,
	val isDownloadableOniOS: Boolean,
	val img: String,
	val id: String,
	val fileId: String,
	val externalFileId: String,
	val description: String,
	val createdAt: String,
	var context: String?,
	val canEdit: Boolean,
	val canDelete: Boolean,
	val listOfSite: List<SiteDetails>,

	var isInHomeFeed:Boolean= false

):SimpplrModel()
