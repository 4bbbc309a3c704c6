/*
 * Converts a rich-text JSON document into an HTML string. The document is an object whose
 * "content" array holds block nodes. jsonToHtmlParsing walks the paragraph nodes and sends each
 * inline child to createMarks (text with marks), to escapeHtml (plain text) or to createMentions
 * (mentions). Every text and attribute value passes through escapeHtml before it is written into
 * the markup. No state is kept between calls.
 */
package com.oblalin.aurora.zeus.utils

import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import org.json.JSONArray
import org.json.JSONObject

class DeltaConverterTipTap {

    /**
     * Escapes the five HTML-special characters so text and attribute values cannot close a tag or
     * a quoted attribute, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private fun escapeHtml(value: String): String {
        val out = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&#39;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Only "link" marks produce output, and each one wraps the whole text of the node in its own
     * anchor, so two link marks give two anchors. If there are no link marks, for example only
     * bold, the text is written escaped and plain, so other mark types are dropped. The "marks"
     * array must exist, because getJSONArray throws without it.
     */
    fun createMarks(content: JSONObject): String {
        val stringBuilder: StringBuilder = StringBuilder()
        var text: String = ""

        val jsonArray2 = content.getJSONArray("marks")
        for (l in 0 until jsonArray2.length()) {
            val jsonObject2 = jsonArray2.getJSONObject(l)

            if (jsonObject2.getString("type") == "link") {
                // Both "target" and "href" are required. A missing one throws out to
                // jsonToHtmlParsing, which then returns an empty string for the whole document.
                val attrs = JSONObject(jsonObject2.getString("attrs"))
                val target = attrs.getString("target")
                val href: String = attrs.getString("href")

                stringBuilder.append("<a ")
                stringBuilder.append("target=\"${escapeHtml(target)}\"" + " rel=\"noopener noreferrer nofollow\" ")
                // The space after ">" becomes a leading space inside the anchor text.
                stringBuilder.append("href" + "=\"" + escapeHtml(href) + "\"" + "> ")
                stringBuilder.append(escapeHtml(content.getString("text")))
                stringBuilder.append("</a>")
            }

        }
        // This fallback runs when no link mark was found. optString is used, so a missing "text"
        // adds nothing instead of throwing.
        if (stringBuilder.isEmpty()) {
            stringBuilder.append(escapeHtml(content.optString("text")))
        }
        text = stringBuilder.toString()

        return text
    }

    fun createMentions(jsonMention: JSONObject): String {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("<span ")
        val jsonObjectContent = jsonMention.getJSONObject("attrs")
        val dataType = jsonMention.getString("type")
        val dataId = jsonObjectContent.getString("id")
        val dataLabel = jsonObjectContent.getString("label")
        val type = jsonObjectContent.getString("type")
        val symbol: String = if (type == "topic") "#" else "@"
        // No separator is added between the base URL and the type, so any slash there has to come
        // from getBaseUrl(). The type and id are joined as, e.g., "topic/42".
        val url =
            SharedPreferencesManager.getBaseUrl() + type + "/" + dataId

        stringBuilder.append("data-type" + "=" + "\"".toString() + escapeHtml(dataType) + "\"".toString() + " ")
        stringBuilder.append("data-id" + "=" + "\"".toString() + escapeHtml(dataId) + "\"".toString() + " ")
        stringBuilder.append("data-label" + "=" + "\"".toString() + escapeHtml(dataLabel) + "\"".toString() + " ")
        stringBuilder.append("type" + "=" + "\"".toString() + escapeHtml(type) + "\"".toString() + ">")
        stringBuilder.append("<a href=" + "\"${escapeHtml(url)}\" target=\"_blank\"".toString() + ">")
        stringBuilder.append("$symbol${escapeHtml(dataLabel)}</a>")
        stringBuilder.append("</span>")

        return stringBuilder.toString()
    }

    /**
     * Returns the concatenated <p>…</p> HTML for every top-level paragraph, in document order. Any
     * exception during parsing discards all output and returns an empty string.
     */
    fun jsonToHtmlParsing(jsonObject: String): String {
        return try {
            val stringBuilderNew = StringBuilder()
            val jsonArray = JSONObject(jsonObject).getJSONArray("content")

            (0 until jsonArray.length()).forEach {
                val jsonObject1 = jsonArray.getJSONObject(it)

                // Top-level nodes of any type other than "paragraph" are skipped entirely.
                if (jsonObject1.get("type") == "paragraph") {
                    val stringBuilder: StringBuilder = StringBuilder()
                    stringBuilder.append("<p>")
                    // A paragraph with no "content" array throws here, and the whole result
                    // becomes an empty string.
                    val jsonArray2 = jsonObject1.getJSONArray("content")
                    (0 until jsonArray2.length()).forEach { l ->
                        val jsonObject2 = jsonArray2.getJSONObject(l)

                        if (jsonObject2.getString("type") == "text") {
                            if (jsonObject2.has("marks")) {
                                stringBuilder.append(createMarks(jsonObject2))
                            }
                            // A text node that has neither "text" nor "marks" adds nothing.
                            if (jsonObject2.has("text") && !jsonObject2.has("marks")) {
                                stringBuilder.append(escapeHtml(jsonObject2.getString("text")))
                            }
                        } else if (jsonObject2.getString("type") == "mention") {
                            stringBuilder.append(createMentions(jsonObject2))

                        }

                    }

                    stringBuilder.append("</p>")
                    stringBuilderNew.append(stringBuilder.toString())
                }

            }

            val decodedHtml = stringBuilderNew.toString()
            return decodedHtml
        } catch (e: Exception) {
            ""
        }
    }


}
