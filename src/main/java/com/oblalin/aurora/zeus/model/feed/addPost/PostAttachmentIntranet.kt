/*
 * Pairs an intranet file id with its provider, and both start null.
 */
package com.oblalin.aurora.zeus.model.feed.addPost

class PostAttachmentIntranet {
    var file_id: String? = null
    var provider: String? = null
}
