package com.oblalin.aurora.zeus.navigation_drawer.profile

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import java.util.Comparator

class DirectReportsSorting: Comparator<OrganizationChild>{
    override fun compare(o1: OrganizationChild?, o2: OrganizationChild?): Int {
        // Case-insensitive order by user name; entries without a name compare as equal
        try {
            return o1?.user?.name!!.compareTo(o2?.user?.name!!, true)
        } catch (e: Exception) {
            // A null operand or name throws here, so such pairs return 0 and the sort continues.
            return 0
        }



    }
}
