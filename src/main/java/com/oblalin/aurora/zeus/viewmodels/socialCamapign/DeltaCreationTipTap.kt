/*
 * Converts plain post text, plus the topics, people and sites it mentions, into a JSON document of
 * doc, paragraph, text and mention nodes. createWritePostDelta first replaces each "@name " or
 * "#name " with a token: "m-" plus the first eight characters of an id. It records which
 * AuthoredBy each token stands for. It then splits the text into paragraphs on blank lines and
 * into words on whitespace. Each word becomes a link, a mailto link, a mention node or part of a
 * plain-text run, built by createLink, createMention and createText.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

import android.util.Patterns
import android.webkit.URLUtil
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy
import com.oblalin.aurora.zeus.utils.extensions.isValidString
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

object DeltaCreationTipTap {

    const val mentionChar = "@"
    const val topicChar = "#"
    var specialCharArray = arrayOf(',', ';', '!', '*')

    fun createWritePostDelta(inputText: String, userMentionedList: List<AuthoredBy>): String {
        val jsonObject: JSONObject = JSONObject()
        val content = JSONArray()
        val authoredByMap: HashMap<String, AuthoredBy> = HashMap()

        jsonObject.put(TYPE, DOC)
        jsonObject.put(CONTENT, content)

        var text: String = inputText

        // When this step is skipped, the map stays empty, so any m- word later yields an empty
        // mention object.
        if (userMentionedList.size > 0 && (text.contains(mentionChar) || text.contains(topicChar))) {
            // Longer names go first, so "@Ann " cannot eat the start of "@Ann Lee ".
            userMentionedList.sortedByDescending { it.name.length }.forEach { authoredBy ->
                if (text.contains(authoredBy.name)) {
                    // the id the mention node carries (createMention): a topic's id, a person's or site's userId
                    val mentionId: String = if (authoredBy.type == TOPIC) authoredBy.id else authoredBy.userId
                    // Only an occurrence followed by a space is replaced, so a name at the very
                    // end of the text stays plain. Example: a person "Ann" with userId
                    // "u123456789" turns "hi @Ann ok" into "hi m-u1234567 ok".
                    text = when (authoredBy.type) {
                        TOPIC -> {
                            text.replace("${topicChar}${authoredBy.name} ", "m-${mentionId.take(8)} ", false)
                        }
                        PEOPLE -> {
                            text.replace("${mentionChar}${authoredBy.name} ", "m-${mentionId.take(8)} ", false)
                        }
                        SITE -> {
                            text.replace("${mentionChar}${authoredBy.name} ", "m-${mentionId.take(8)} ", false)
                        }
                        else -> {
                            text
                        }
                    }
                    // Entries whose ids share their first eight characters share one key, and the
                    // later entry overwrites the earlier. The entry is stored even when nothing
                    // was replaced.
                    authoredByMap["m-${mentionId.take(8)}"] = authoredBy
                }
            }
        }
        // A single newline is not a paragraph break. The whitespace split below turns it into a
        // space inside the paragraph.
        val lineArray: List<String> = text.split("\n\n")
        lineArray.forEach { lineInPara ->
            val paragraph = JSONObject()
            paragraph.put(TYPE, PARAGRAPH)
            paragraph.put(ATTR, createAttr())
            val contentPara1 = JSONArray()
            val words: List<String> = lineInPara.split("\\s+".toRegex()).map { it.trim() }
            val builder = StringBuilder()
            // A link, email or mention first flushes the collected plain words as one text node,
            // which keeps the word order.
            words.forEachIndexed { index, word ->
                if (URLUtil.isValidUrl(word)) {
                    if (builder.isNotEmpty()) {
                        contentPara1.put(createText(builder.toString()))
                        builder.clear()
                    }
                    // Otherwise the empty text node follows, and createText turns it into a single
                    // space between the link and the next node.
                    if (specialCharArray.contains(word.last())) {
                        contentPara1.put(createLink(word.dropLast(1), false))
                        contentPara1.put(createText(word.last().toString()))
                    } else {
                        contentPara1.put(createLink(word, false))
                        contentPara1.put(createText(""))
                    }
                } else if (isEmail(word)) {
                    if (builder.isNotEmpty()) {
                        contentPara1.put(createText(builder.toString()))
                        builder.clear()
                    }
                    if (specialCharArray.contains(word.last())) {
                        contentPara1.put(createLink(word.dropLast(1), true))
                        contentPara1.put(createText(word.last().toString()))
                    } else {
                        contentPara1.put(createLink(word, true))
                        contentPara1.put(createText(""))
                    }
                } else if (isMention(word)) {
                    if (builder.isNotEmpty()) {
                        contentPara1.put(createText(builder.toString()))
                        builder.clear()
                    }
                    if (specialCharArray.contains(word.last())) {
                        contentPara1.put(createMention(authoredByMap, word.dropLast(1)))
                        contentPara1.put(createText(word.last().toString()))
                    } else {
                        contentPara1.put(createMention(authoredByMap, word))
                        contentPara1.put(createText(""))
                    }
                } else {
                    // Every word gets a leading space, so "see you" collects as " see you" and
                    // becomes the text " see you ".
                    builder.append(" $word")
                    // The comparison is by position: the buffer is written when the current word
                    // is the paragraph's last word.
                    if (index == words.lastIndex) {
                        contentPara1.put(createText(builder.toString()))
                    }
                }
            }
            paragraph.put(CONTENT, contentPara1)
            content.put(paragraph)
        }

        return jsonObject.toString()
    }

    /**
     * A trailing space is always appended, so empty input yields a lone space.
     */
    fun createText(lineInPara: String): JSONObject {
        val textObj = JSONObject()
        textObj.put(TYPE, TEXT)
        textObj.put(TEXT, "$lineInPara ")
        return textObj
    }

    fun createLink(link: String, isEmailLink: Boolean): JSONObject {
        val url: String = if (isEmailLink) {
            "mailto:${link}"
        } else {
            link
        }
        val link1Con = JSONObject()
        link1Con.put(TYPE, TEXT)
        val link1ConAttr = JSONArray()
        val link1attr1 = JSONObject()
        val link1attr2 = JSONObject()
        link1attr1.put(TYPE, LINK)
        link1attr2.put(HREF, url)
        link1attr2.put(TARGET, BLANK)
        link1attr1.put(ATTR, link1attr2)
        link1ConAttr.put(link1attr1)
        link1Con.put(MARKS, link1ConAttr)
        link1Con.put(TEXT, link)
        return link1Con
    }

    /**
     * Returns an empty object when the word has no map entry. Topics give type "topic" with their
     * id. People give "user", and any other type gives "site", both with userId. A null id leaves
     * the id key out, because org.json removes a key put with null.
     */
    fun createMention(authoredByMap: HashMap<String, AuthoredBy>, word: String): JSONObject {
        val mention = JSONObject()
        if (authoredByMap.containsKey(word)) {
            val authoredBy = authoredByMap[word]
            mention.put(TYPE, MENTION)
            val mentionType = if (authoredBy?.type == TOPIC) {
                "topic"
            } else if (authoredBy?.type == PEOPLE) {
                "user"
            } else {
                "site"
            }
            val idMention: String? = if (authoredBy?.type == TOPIC) {
                authoredBy.id
            } else {
                authoredBy?.userId
            }
            val mentionAttr = JSONObject()
            mentionAttr.put(ID, idMention)
            mentionAttr.put(LABEL, authoredBy?.name)
            mentionAttr.put(TYPE, mentionType)
            mention.put(ATTR, mentionAttr)
        }
        return mention
    }

    /**
     * Drops one trailing character from specialCharArray and keeps the text before the first
     * space. It then matches that text against Android's EMAIL_ADDRESS pattern.
     */
    fun isEmail(word: String): Boolean {
        val cleanedWord: String = if (word.isValidString() && specialCharArray.contains(word.last())) {
            word.dropLast(1)
        } else { word }.replace("y$|^x", "")
        val cleanedSplit: List<String> = cleanedWord.trim().split(" ")

        return android.util.Patterns.EMAIL_ADDRESS.matcher(cleanedSplit[0]).matches()

    }

    /**
     * Only a whole word of "m-" followed by one or more letters or digits matches. An id whose
     * first eight characters contain any other symbol gives a token that stays plain text.
     */
    fun isMention(word: String): Boolean {
        return "^m-[a-zA-Z0-9]+$".toRegex().matches(word)
    }

    /**
     * JSONObject.NULL keeps indent as an explicit JSON null. put with a plain null would remove
     * the key.
     */
    fun createAttr(): JSONObject {
        val attr = JSONObject()
        attr.put(PARA_CLASS, "")
        attr.put(TEXT_ALIGN, LEFT)
        attr.put(INDENT, JSONObject.NULL)
        return attr
    }

}
