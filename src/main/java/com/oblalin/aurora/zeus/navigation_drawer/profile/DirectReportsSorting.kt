package com.oblalin.aurora.zeus.navigation_drawer.profile

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import java.util.Comparator

class DirectReportsSorting: Comparator<OrganizationChild>{
    override fun compare(o1: OrganizationChild?, o2: OrganizationChild?): Int {
        // Case-insensitive order by user name; entries without a name sort first
        try {
            val n1 = o1?.user?.name
            val n2 = o2?.user?.name
            if (n1 == null) return if (n2 == null) 0 else -1
            if (n2 == null) return 1
            return n1.compareTo(n2, true)
        } catch (e: Exception) {
            // Any unexpected failure returns 0 and the sort continues.
            return 0
        }



    }
}
