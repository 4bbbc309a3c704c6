/*
 * Tells DiffUtil how the mixed search list changed, where each row reports a model type and an id.
 * Rows are the same item only when both id and type match. Their contents are compared by the
 * fields of the class that the type code selects, and any type without a branch always counts as
 * changed.
 */
package com.oblalin.aurora.sfcore.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.sfcore.search.AUTO_SEARCH_VIEW
import com.oblalin.aurora.sfcore.search.HEADER_VIEW
import com.oblalin.aurora.sfcore.search.POPULAR_VIEW
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.search.models.StringData
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search

class SearchListDiffUtil(var oldItems : ArrayList<ISearchBaseModel>, var newItems : ArrayList<ISearchBaseModel>) : DiffUtil.Callback(){
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldObj = oldItems[oldItemPosition]
        val newObj = newItems[newItemPosition]

        // Rows of different types never match, which also keeps the casts below to one class per
        // type code; a row whose type code does not fit its class would throw ClassCastException.
        if (oldObj.getTypeOfModel() != newObj.getTypeOfModel()){
            return false
        }else{
            // Model types 1 and 3 hold StringData, type 4 holds Recent_search
            return when(oldObj.getTypeOfModel()){
                HEADER_VIEW -> {
                    return (oldObj as StringData).value == (newObj as StringData).value
                }
                AUTO_SEARCH_VIEW -> {
                    val old = (oldObj as Recent_search)
                    val new = (newObj as Recent_search)
                    // isNeedToShowLockScreen is compared along with the visible fields, so
                    // toggling it alone counts as a change and rebinds the row.
                    return (old.type == new.type && old.name == new.name && old.img == new.img && old.isNeedToShowLockScreen == new.isNeedToShowLockScreen)
                }
                POPULAR_VIEW -> {
                    return (oldObj as StringData).value == (newObj as StringData).value
                }
                else -> false
            }
        }
    }



    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldObj = oldItems[oldItemPosition]
        val newObj = newItems[newItemPosition]
        // Ids are compared together with type, so a header and a popular row sharing an id stay
        // separate items.
        return (oldObj.getIdOfItem() == newObj.getIdOfItem() && oldObj.getTypeOfModel() == newObj.getTypeOfModel())
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
