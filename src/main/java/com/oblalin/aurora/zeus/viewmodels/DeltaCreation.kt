/*
 * Converts a post's plain text into a JSON delta, an object whose "ops" array holds insert entries
 * for plain words, spaces, links, e-mail addresses and @/# mentions, and turns picked media files
 * into attachment payload objects. createWritePostDelta walks the text from its front, consuming
 * one mention, link, address or word per step and building each entry with createText, createLink,
 * createEmail or createMention. isLink, isEmail and getLinkIndex decide what each piece is and
 * where it ends. The members sit on a singleton object, so uploadUrl is one list shared by every
 * caller.
 */
package com.oblalin.aurora.zeus.viewmodels

import android.util.Patterns

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems
import com.oblalin.aurora.zeus.model.feed.addPost.PostAttachmentExternal
import com.oblalin.aurora.zeus.model.feed.addPost.PostAttachmentIntranet

import java.util.Arrays

import org.json.JSONArray
import org.json.JSONObject

object DeltaCreation {

    /**
     * Prefix that marks a people or site mention; createMention maps it to index "0".
     */
    val charSitePeople = "@"
    /**
     * Prefix that marks a topic mention; createMention maps any prefix other than "@" to index
     * "1".
     */
    val charTopic = "#"

    // Builds a delta JSON ("ops" array) from the post body, turning mentions, links and e-mails into rich inserts
    fun createWritePostDelta(bodyText: String, userMentionedList: List<AuthoredBy>): String {

        val main = JSONObject()
        val obj = JSONArray()
        var deltaString = bodyText

        // The mention walk runs only with a non-empty list and an '@' or '#' somewhere in the
        // body; otherwise the else branch splits on single spaces. Mentions are matched in list
        // order, so the list must follow the order in which they appear in the text.
        if (userMentionedList.size > 0 && (bodyText.contains(charSitePeople) || bodyText.contains(charTopic))) {
            var j = 0
            // Each pass consumes a mention, skips one that is absent from the rest of the text, or
            // removes a leading word, link or address. The loop ends when every mention is used or
            // only blank text is left.
            while (j < userMentionedList.size && deltaString.trim().length > 0) {
                // Leading and trailing spaces collapse into one " " insert, so the prefix checks
                // below see text that starts at a word; this also keeps getLinkIndex's indices
                // aligned with the raw string.
                if (deltaString.startsWith(" ") || deltaString.endsWith(" ")) {
                    deltaString = deltaString.trim()
                    obj.put(createText(" "))
                }

                // Example: body "@Ann hi" with list [Ann] removes "@Ann", emits a mention and sets
                // j to 1, which ends the loop with " hi" left for the steps after it.
                if (deltaString.startsWith(charSitePeople + userMentionedList[j].name)) {
                    deltaString = deltaString.replaceFirst(charSitePeople + userMentionedList[j].name, "")
                    obj.put(createMention(userMentionedList[j], charSitePeople))
                    j++
                } else if (deltaString.startsWith(charTopic + userMentionedList[j].name)) {
                    deltaString = deltaString.replaceFirst(charTopic + userMentionedList[j].name, "")
                    obj.put(createMention(userMentionedList[j], charTopic))
                    j++
                } else if (deltaString.startsWith(charSitePeople) || deltaString.startsWith(charTopic)) {
                    if (deltaString.contains(charSitePeople + userMentionedList[j].name) || deltaString.contains(charTopic + userMentionedList[j].name)) {
                        // the current mention comes later: emit this word as plain text
                        val index: Int = deltaString.indexOf(" ")
                        val textCreate = if (index > 0) deltaString.substring(0, index) else deltaString
                        obj.put(createText(textCreate))
                        deltaString = deltaString.replaceFirst(textCreate, "")
                    } else {
                        // the current mention is not in the rest of the text: move on to the next mention
                        j++
                    }
                } else if (deltaString.trim().length > 0) {
                    if (isLink(deltaString)) {
                        // The slice runs from 0 to the first space, or to the end when there is
                        // none.
                        val link = deltaString.substring(getLinkIndex(deltaString)[0], getLinkIndex(deltaString)[1])
                        deltaString = deltaString.replaceFirst(link, "")
                        val createLink = createLink(link)
                        obj.put(createLink)
                    } else if (isEmail(deltaString)) {
                        // Only the first space-separated token is taken, matching what isEmail
                        // checked.
                        val mail = deltaString.trim().split(" ")[0]
                        obj.put(createEmail(mail))
                        // replace drops every occurrence of the address in the remaining text, not
                        // just the leading one.
                        deltaString = deltaString.replace(mail, "")
                    } else {
                        val index: Int = deltaString.indexOf(" ")
                        val textCreate: String
                        if (index > 0)
                            textCreate = deltaString.substring(0, index)
                        else
                            textCreate = deltaString
                        obj.put(createText(textCreate))
                        deltaString = deltaString.replaceFirst(textCreate, "")
                    }
                }
            }
            // After the loop, one leading link or address in the remainder is emitted; a leading
            // space becomes its own insert first.
            if (isLink(deltaString)) {
                if (deltaString.startsWith(" ")) {
                    deltaString = deltaString.trimStart()
                    obj.put(createText(" "))
                }
                val link = deltaString.substring(getLinkIndex(deltaString)[0], getLinkIndex(deltaString)[1])
                deltaString = deltaString.replaceFirst(link, "")
                val createLink = createLink(link)
                obj.put(createLink)
            } else if (isEmail(deltaString)) {
                val mail = deltaString.trim().split(" ")[0]
                obj.put(createEmail(mail))
                deltaString = deltaString.replace(mail, "")
            }
            // Example: remainder " hi" splits into ["", "hi"], giving inserts "", " ", "hi", " ".
            // A " " insert follows every word, including the last.
            if (deltaString.length > 0) {
                val str  = deltaString.split(" ")
                if (str.size > 0)
                for (k in str.indices){
                    if (isLink(str[k])) {
                        val createLink = createLink(str[k])
                        obj.put(createLink)
                    } else if (isEmail(str[k])) {
                        val createLink = createEmail(str[k])
                        obj.put(createLink)
                    } else {
                        obj.put(createText(str[k]))
                    }
                obj.put(createText(" "))
                }
            }
        } else {
            val str: List<String> = bodyText.split(" ")
            if (str.size > 0)
            for (k in str.indices){
                if (isLink(str[k])) {
                    val createLink = createLink(str[k])
                    obj.put(createLink)
                } else if (isEmail(str[k])) {
                    val createLink = createEmail(str[k])
                    obj.put(createLink)
                } else {
                    obj.put(createText(str[k]))
                }
                obj.put(createText(" "))
            }
        }
        // The result has the form {"ops":[...]}, serialized with JSONObject.toString.
        main.put("ops", obj)

        return main.toString()
    }

    fun createText(text: String): JSONObject {
        val jObj = JSONObject()
        jObj.put("insert", text)
        return jObj
    }

    fun isLink(str: String): Boolean {

        if (str.trim().uppercase().startsWith("HTTP://") || str.trim().uppercase().startsWith("HTTPS://")) {
            return true
        } else {
            return false
        }
    }

    /**
     * Only the first space-separated token of the trimmed text is matched against Android's e-mail
     * pattern; an empty string splits to [""] and returns false.
     */
    fun isEmail(str: String): Boolean {

        val emailArray: List<String> = str.trim().split(" ")

        if (Patterns.EMAIL_ADDRESS.matcher(emailArray[0]).matches()) {
            return true
        } else {
            return false
        }
    }

    // Start and end index of the first word of the text
    fun getLinkIndex(str: String): List<Int> {
        // The start is always 0; the end is the first space in the trimmed text, or the untrimmed
        // length when the trimmed text has no space. Callers strip leading spaces first so these
        // indices fit the raw string.
        val spaceLength2 = str.length
        val link=if(str.trim().startsWith(" ")){str.trim().substring(1,spaceLength2)}else{str.trim()}
        var end=if(link.contains(" ")){link.indexOf(" ")}else{spaceLength2}

        return Arrays.asList(0, end)
    }

    fun createLink(str: String): JSONObject {
        val jObj = JSONObject()
        val jObj1 = JSONObject()
        // The link attribute equals the shown text, so the URL is both label and target.
        jObj1.put("link", str)
        jObj.put("insert", str)
        jObj.put("attributes", jObj1)
        return jObj
    }

    /**
     * Wraps the mention as {"insert":{"mention":{...}}}. Type "topics" uses id and omits the type
     * key; "people" gives "People" with userId; any other type gives "Site" with userId.
     */
    fun createMention(authoredBy: AuthoredBy, denotationChar: String): JSONObject {
        val jObj = JSONObject()
        val mentionJson = JSONObject()

        var SIs = "0";
        if (denotationChar == charSitePeople)
            SIs = "0"
        else
            SIs = "1";

        var type: String
        if (authoredBy.type == "topics")
            type = ""
        else if (authoredBy.type == "people")
            type = "People"
        else
            type = "Site"

        var id: String?
        if (authoredBy.type == "topics")
            id = authoredBy.id
        else
            id = authoredBy.userId

        mentionJson.put("index", SIs)
        mentionJson.put("denotationChar", denotationChar)
        mentionJson.put("id", id)
        mentionJson.put("value", authoredBy.name)
        if (authoredBy.type != "topics")
            mentionJson.put("type", type)
        jObj.put("mention", mentionJson)
        val obj = JSONObject()
        obj.put("insert", jObj)
        return obj;
    }

    fun createEmail(str: String): JSONObject {
        val jObj = JSONObject()
        val jObj1 = JSONObject()
        jObj1.put("link", "mailto:" + str)
        jObj.put("insert", str)
        jObj.put("attributes", jObj1)
        return jObj
    }

    fun checkText(manupulatedString: String): Int {
        var nextInt = manupulatedString.length
        if (manupulatedString.contains(charSitePeople) && nextInt > manupulatedString.indexOf(charSitePeople)) {
            nextInt = manupulatedString.indexOf(charSitePeople);
        }
        if (manupulatedString.contains(charTopic) && nextInt > manupulatedString.indexOf(charTopic)) {
            nextInt = manupulatedString.indexOf(charTopic);
        }
        return nextInt;
    }

    /**
     * Maps each file in order. Provider "gdrive" becomes an external attachment with provider
     * "googledrive" and its name, type, size and version copied. Any other provider becomes an
     * intranet attachment that carries only file_id and "intranet". An empty list gives an empty
     * result.
     */
    fun createAttachmentList(attachedImagesFiles: MutableList<MediaFileItems>): List<Any> {
        val addPostIntranetAttachment = mutableListOf<Any>()
        var i = 0
        while (i <= attachedImagesFiles.size - 1 ){
            if (attachedImagesFiles[i].provider.equals("gdrive")) {
                val postAttachmentIntranet = PostAttachmentExternal()
                postAttachmentIntranet.file_id = attachedImagesFiles[i].fileId
                postAttachmentIntranet.provider = "googledrive"
                postAttachmentIntranet.name = attachedImagesFiles[i].name
                postAttachmentIntranet.type = attachedImagesFiles[i].type
                postAttachmentIntranet.size = attachedImagesFiles[i].size
                postAttachmentIntranet.version = attachedImagesFiles[i].version
                addPostIntranetAttachment.add(postAttachmentIntranet)
            } else {
                val postAttachmentIntranet = PostAttachmentIntranet()
                postAttachmentIntranet.file_id = attachedImagesFiles[i].fileId
                postAttachmentIntranet.provider = "intranet"
                addPostIntranetAttachment.add(postAttachmentIntranet)
            }
            i++
        }
        return addPostIntranetAttachment
    }

    /**
     * Held on the singleton, so every caller reads and changes the same list for the life of the
     * process.
     */
    public var uploadUrl: MutableList<String> = mutableListOf()
}
