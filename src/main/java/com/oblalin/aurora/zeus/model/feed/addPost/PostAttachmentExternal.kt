/*
 * Mutable holder for an external attachment's fields, each nullable and null until set.
 */
package com.oblalin.aurora.zeus.model.feed.addPost

class PostAttachmentExternal {
    var file_id: String? = null
    var name: String? = null
    var size: Int? = null
    var type: String? = null
    var version: Int? = null
    var provider: String? = null
}
