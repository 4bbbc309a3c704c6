/*
 * Item is filled by Gson from the search response and passed between screens as a Parcelable.
 * writeToParcel and createFromParcel mirror each other field for field: strings go out directly,
 * and each nullable number, flag or nested object is guarded by an int marker so that null can be
 * rebuilt. writeFlag and readFlag share a three-way integer code for nullable Booleans.
 * titleAndDesignationForPeople joins title and department for display and needs no parcel state.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.ImgFile
import com.oblalin.aurora.sfcore.utils.extensions.isValidString

/**
 * The record inside one top search result. TopItem.itemType says which fields are set: a user
 * (name, title, department, location, img, peopleId), a link (name, url), a site (title, siteId,
 * category, description, memberCount, access, flags, img/imgFile) or a content (title,
 * contentId, dates, excerpt, read flags, images and, for events, the event times).
 */
data class Item(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("peopleId")
    val peopleId: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("imgLandscape")
    val imgLandscape: String? = null,
    @SerializedName("imageUrlForContent")
    val imageUrlForContent: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("memberCount")
    val memberCount: Int? = null,
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("isMandatory")
    val isMandatory: Boolean? = null,
    @SerializedName("isManager")
    val isManager: Boolean? = null,
    @SerializedName("isOwner")
    val isOwner: Boolean? = null,
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("publishAt")
    val publishAt: String? = null,
    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,
    @SerializedName("excerpt")
    val excerpt: String? = null,
    @SerializedName("isMustRead")
    val isMustRead: Boolean? = null,
    @SerializedName("hasRead")
    val hasRead: Boolean? = null,
    @SerializedName("startsAt")
    val startsAt: String? = null,
    @SerializedName("endsAt")
    val endsAt: String? = null,
    @SerializedName("timezoneIso")
    val timezoneIso: String? = null,
    @SerializedName("timezoneName")
    val timezoneName: String? = null,
    @SerializedName("timezoneOffset")
    val timezoneOffset: Long? = null,
    @SerializedName("isAllDay")
    val isAllDay: Boolean? = null,
    @SerializedName("isMultiDay")
    val isMultiDay: Boolean? = null,
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("imgFile")
    val imgFile: ImgFile? = null
) : Parcelable {

    /**
     * "title - department" when both are set, otherwise whichever one is set, as the people rows
     * of the search show it.
     */
    val titleAndDesignationForPeople: String?
        get() = if (title.isValidString() && department.isValidString()) {
            "$title - $department"
        } else if (title.isValidString()) {
            // Title alone is used when department fails isValidString. For example, title
            // "Engineer" with a blank department yields "Engineer".
            title
        } else {
            // Title failed the check here, and department is returned without being checked, so
            // the result can be null or whatever department holds.
            department
        }

    // Zero means none of the written fields carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go out as they are; numbers, flags and the category and image file are each
     * preceded by a 0/1 presence flag. createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel has no field names, only position. Moving any write without moving its matching
        // read in createFromParcel shifts every later field.
        out.writeString(id)
        out.writeString(type)
        out.writeString(name)
        out.writeString(title)
        out.writeString(department)
        out.writeString(location)
        out.writeString(peopleId)
        out.writeString(img)
        out.writeString(imgLandscape)
        out.writeString(imageUrlForContent)
        out.writeString(url)
        out.writeString(siteId)
        out.writeString(description)
        // For example, a memberCount of 12 writes 1 and then 12, while null writes only 0. The
        // reader takes the second int only after it sees a nonzero marker.
        out.writeInt(if (memberCount == null) 0 else 1)
        memberCount?.let { out.writeInt(it) }
        out.writeString(access)
        writeFlag(out, isMandatory)
        writeFlag(out, isManager)
        writeFlag(out, isOwner)
        out.writeString(contentId)
        out.writeString(publishAt)
        out.writeString(modifiedAt)
        out.writeString(excerpt)
        // The read flags use the same three-way code as the site flags above, so a missing hasRead
        // comes back as null, not false.
        writeFlag(out, isMustRead)
        writeFlag(out, hasRead)
        out.writeString(startsAt)
        out.writeString(endsAt)
        out.writeString(timezoneIso)
        out.writeString(timezoneName)
        // This is the same marker scheme as memberCount, but the value is written as a long, so
        // the reader must call readLong, not readInt.
        out.writeInt(if (timezoneOffset == null) 0 else 1)
        timezoneOffset?.let { out.writeLong(it) }
        writeFlag(out, isAllDay)
        writeFlag(out, isMultiDay)
        // Only categoryId and name go into the parcel, so a Category rebuilt on the other side
        // holds just those two values.
        out.writeInt(if (category == null) 0 else 1)
        category?.let {
            out.writeString(it.categoryId)
            out.writeString(it.name)
        }
        // The image file is reduced to id and thumbnailImg in the same way.
        out.writeInt(if (imgFile == null) 0 else 1)
        imgFile?.let {
            out.writeString(it.id)
            out.writeString(it.thumbnailImg)
        }
    }

    // 0 is null, 1 is false, 2 is true.
    private fun writeFlag(out: Parcel, value: Boolean?) {
        // For example, isOwner = false writes 1 and isOwner = true writes 2. Using 0 for null
        // keeps the three states apart in a single int.
        out.writeInt(if (value == null) 0 else if (value) 2 else 1)
    }

    // A companion object named CREATOR gives the outer class a static CREATOR field, and the
    // platform looks up that field to rebuild Item.
    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Every value other than 0 and 1 reads back as true. Any change to the codes in writeFlag
         * must be made here as well.
         */
        private fun readFlag(parcel: Parcel): Boolean? {
            return when (parcel.readInt()) {
                0 -> null
                1 -> false
                else -> true
            }
        }

        override fun createFromParcel(parcel: Parcel): Item {
            // Named arguments are evaluated in the order written, which is the write order.
            return Item(
                id = parcel.readString(),
                type = parcel.readString(),
                name = parcel.readString(),
                title = parcel.readString(),
                department = parcel.readString(),
                location = parcel.readString(),
                peopleId = parcel.readString(),
                img = parcel.readString(),
                imgLandscape = parcel.readString(),
                imageUrlForContent = parcel.readString(),
                url = parcel.readString(),
                siteId = parcel.readString(),
                description = parcel.readString(),
                memberCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                access = parcel.readString(),
                isMandatory = readFlag(parcel),
                isManager = readFlag(parcel),
                isOwner = readFlag(parcel),
                contentId = parcel.readString(),
                publishAt = parcel.readString(),
                modifiedAt = parcel.readString(),
                excerpt = parcel.readString(),
                isMustRead = readFlag(parcel),
                hasRead = readFlag(parcel),
                startsAt = parcel.readString(),
                endsAt = parcel.readString(),
                timezoneIso = parcel.readString(),
                timezoneName = parcel.readString(),
                timezoneOffset = if (parcel.readInt() == 0) null else parcel.readLong(),
                isAllDay = readFlag(parcel),
                isMultiDay = readFlag(parcel),
                category = if (parcel.readInt() == 0) null else Category().apply {
                    // The presence int has already been read in the condition. These two reads
                    // then follow the order in which categoryId and name were written.
                    categoryId = parcel.readString()
                    name = parcel.readString()
                },
                imgFile = if (parcel.readInt() == 0) null else ImgFile().apply {
                    // As with category, the marker is consumed first, and id then thumbnailImg are
                    // read in their write order.
                    id = parcel.readString()
                    thumbnailImg = parcel.readString()
                }
            )
        }

        /**
         * The array starts with every slot null, and the platform fills it as it reads items.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
