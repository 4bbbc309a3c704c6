package com.oblalin.aurora.zeus.model.orgchart

import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.google.gson.annotations.SerializedName

data class OrganizationChild(
    @field:SerializedName("user")
    val user: OrganizationUser,
    @field:SerializedName("childCount")
    val childCount: Int
) : Comparable<OrganizationChild> {
    // Orders by user name; children without a valid name sort first
    override fun compareTo(other: OrganizationChild): Int {
        if (user != null && other.user != null) {
            if (MyUtility.isValidString(user.name) && MyUtility.isValidString(other.user.name)) {
                // String.compareTo is case-sensitive, so uppercase names order before lowercase
                // ones.
                return user.name.compareTo(other.user.name)
            }
        }
        // Children without a valid name go first; two such children compare equal.
        val valid = user != null && MyUtility.isValidString(user.name)
        val otherValid = other.user != null && MyUtility.isValidString(other.user.name)
        return if (valid == otherValid) 0 else if (valid) 1 else -1
    }
}
