/*
 * Mutable holder of nullable type, id and access strings, all initially null.
 */
package com.oblalin.aurora.zeus.bus.event

class SiteDetailMemberEvent {
    var type:String? = null
    var id:String? = null
    var access:String? = null
}
