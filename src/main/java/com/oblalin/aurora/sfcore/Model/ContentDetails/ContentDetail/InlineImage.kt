package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail

import k7.a_2
import k7.c_2

/**
 * Every field defaults to null, so readers must allow for any one being absent. Size is a nullable
 * Int, so a missing size is null rather than zero.
 */
class InlineImage {
    @a_2
    @c_2("context")
    var context: String? = null

    @a_2
    @c_2("contentDocumentId")
    var contentDocumentId: String? = null

    @a_2
    @c_2("contentVersionId")
    var contentVersionId: String? = null

    @a_2
    @c_2("downloadUrl")
    var downloadUrl: String? = null

    @a_2
    @c_2("fileId")
    var fileId: String? = null

    @a_2
    @c_2("fileUrl")
    var fileUrl: String? = null

    @a_2
    @c_2("id")
    var id: String? = null

    @a_2
    @c_2("provider")
    var provider: String? = null

    @a_2
    @c_2("size")
    var size: Int? = null

    @a_2
    @c_2("thumbnailImg")
    var thumbnailImg: String? = null

    @a_2
    @c_2("title")
    var title: String? = null

    @a_2
    @c_2("type")
    var type: String? = null

    @a_2
    @c_2("url")
    var url: String? = null

    @a_2
    @c_2("imgFullURL")
    var imgFullURL: String? = null

    @a_2
    @c_2("imgTHUMB720BY480URL")
    var imgTHUMB720BY480URL: String? = null


    @a_2
    @c_2("imgTHUMB240BY180URL")
    var imgTHUMB240BY180URL: String? = null

}
