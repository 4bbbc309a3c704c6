/*
 * Mutable event whose id, type and access fields all start null.
 */
package com.oblalin.aurora.sfcore.bus.event

class SiteDetailMemberEvent {

    var id: String? = null
    var type: String? = null
    var access: String? = null

}
