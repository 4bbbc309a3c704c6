/*
 * From a full attachment list, picks the items whose ids appear in a list of ids to remove.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems

class AttachFilesUtils {

    companion object {
        fun removeFiles(allList : List<MediaFileItems>? = null, removedIdList : List<String>? = null):List<MediaFileItems>
        {
            val removedList = mutableListOf<MediaFileItems>()
            // Ids match ignoring case, only the first item per id is taken, and a null list on
            // either side yields an empty result.
            removedIdList?.forEach { removedId ->
                allList?.firstOrNull {
                    it.uniqueId.equals(removedId,true)
                    }?.let {
                        removedList.add(it)
                }
            }
            return removedList
        }

    }
}
