/*
 * Converts a delta document, a JSON object whose ops array holds insert entries with optional
 * formatting attributes, into one HTML string wrapped in a p element. deltaToHtmlParsing walks the
 * ops from last to first and prepends each rendered op, so the output keeps document order. When
 * it meets an op with a list attribute, it hands over to getListData. That method keeps walking
 * backwards to gather the list items and reports where it stopped through the index and flag
 * fields. The array, index and flag fields are working state for a single conversion, so one
 * instance must not run two conversions at once.
 */
package com.oblalin.aurora.zeus.utils

import android.text.TextUtils
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import org.json.JSONArray
import org.json.JSONObject

class DeltaConverter {
    /**
     * Holds the ops of the conversion in progress; getListData reads it, so deltaToHtmlParsing
     * assigns it before any list is handled.
     */
    lateinit var array: JSONArray
    /**
     * Set by checkListEnd when a list line of the other list type ends a run; deltaToHtmlParsing
     * reads it to revisit that op and then clears it.
     */
    private var flag = false
    /**
     * The op at which getListData stopped; the main loop resumes from here.
     */
    var index = -1

    /**
     * Decides whether the backwards list walk stops at this op. html_content is the current list's
     * opening tag. An op with attributes stops the walk only when it is a list line of the other
     * type, which also sets flag. A mention embed never stops it. Any other op stops it when its
     * insert text contains a newline. Example: with "<ul>", an op
     * {"insert":"\n","attributes":{"list":"ordered"}} returns true and sets flag, while
     * {"insert":"B"} returns false.
     */
    private fun checkListEnd(temp_object: JSONObject, html_content: String): Boolean {
        if (temp_object.has("attributes")) {
            val attributes: JSONObject =
                JSONObject(temp_object.get("attributes").toString())
            val iter: Iterator<String> = attributes.keys()
            while (iter.hasNext()) {
                val key: String = iter.next()
                if (key == "list") {
                    if (attributes.get(key).toString() == "ordered") {
                        if (html_content != "<ol>") {
                            flag = true
                            return true
                        }
                    } else if (attributes.get(key).toString() == "bullet") {
                        if (html_content != "<ul>") {
                            flag = true
                            return true
                        }
                    }
                }
            }
            return false
        }

        try {
            // Reached only for ops without attributes. A plain string insert fails to parse, and
            // the check falls through to the newline test.
            if (JSONObject(temp_object.get("insert").toString()).has("mention")) {
                return false
            }
        } catch (ignored: Exception) {
        }
        return temp_object.get("insert").toString().contains("\n")

    }


    /**
     * Builds only the opening anchor; callers append the closing </a> after the linked text. The
     * href is HTML-escaped, so a quote in the link cannot end the attribute.
     */
    private fun getLink(key: String): String {
        return "<a href=\"${TextUtils.htmlEncode(key)}\">"
    }


    /**
     * Builds the HTML for a run of list lines. It starts at start_index, the list op found by the
     * main loop, and walks towards op 0, prepending each op to s. A newline op with the list
     * attribute adds "</li>" and its newline, so items are split line by line. The walk ends at
     * the first op for which checkListEnd is true, or at op 0. That stopping op is rendered into
     * the result and supplies the first item, and index is left pointing at it.
     */
    private fun getListData(start_index: Int, list_type: String): String {
        var s: String = ""
        if (start_index >= 0) {
            var i: Int = start_index

            do {
                val temp: Int = i - 1
                val temp_object: JSONObject = array.getJSONObject(i)
                var temp_object1: JSONObject? = null
                try {
                    temp_object1 = JSONObject(temp_object.get("insert").toString())
                } catch (ignored: Exception) {
                }
                val temp_object2: JSONObject = array.getJSONObject(i)
                // A list line of the other type is left to the main loop, which visits it again.
                // Any other stopping op is rendered too. Its text before the last newline goes
                // ahead of the list tag, and the rest goes into the first item.
                if (checkListEnd(temp_object2, list_type) || i == 0) {
                    // When flag is set, the main loop steps back so that this other-type list op
                    // is visited again and starts its own list.
                    index = i
                    if (flag) {
                        // The other-type op adds nothing here, so only the opening tags and the
                        // items gathered so far are returned.
                        return list_type + ("<li>") + s
                    }
                    var temp_string: String
                    var value: String
                    if (temp_object.has("attributes")) {
                        val attributes: JSONObject =
                            JSONObject(temp_object.get("attributes").toString())
                        val iter: Iterator<String> = attributes.keys()
                        var temp_tags: String = ""
                        while (iter.hasNext()) {
                            val key: String = iter.next()
                            when (key) {
                                "bold" -> temp_tags += "<strong>"
                                "italic" -> temp_tags += "<em>"
                                "list" -> temp_tags += "</li>"
                                "underline" -> temp_tags += "<u>"
                                "link" -> temp_tags += getLink(attributes.get(key).toString())
                                "strike" -> temp_tags += "<strike>"
                            }
                        }
                        var temp_insert: Any? = null
                        if ((temp_object1 != null) && temp_object1.has("emoji")) {
                            temp_insert = TextUtils.htmlEncode(temp_object1.get("emoji").toString())
                        } else if ((temp_object1 != null) && temp_object1.has("mention")) {
                            temp_insert = getMention(temp_object1)
                        } else {
                            temp_insert = TextUtils.htmlEncode(temp_object.get("insert").toString())
                        }

                        value = temp_tags + temp_insert.toString()
                        val iter_closetag: Iterator<String> = attributes.keys()
                        while (iter_closetag.hasNext()) {
                            val key: String = iter_closetag.next()
                            when (key) {
                                "bold" -> value += "</strong>"
                                "italic" -> value += "</em>"
                                "list" -> if (s.contains("</li>")) {
                                    value += "<li>"
                                }
                                "underline" -> value += "</u>"
                                "link" -> value += "</a>"
                                "strike" -> value += "</strike>"
                            }
                        }
                    } else {
                        if ((temp_object1 != null) && temp_object1.has("mention")) {
                            value = getMention(temp_object1)
                        } else if ((temp_object1 != null) && temp_object1.has("emoji")) {
                            value = TextUtils.htmlEncode(temp_object1.getString("emoji"))
                        } else {
                            value = TextUtils.htmlEncode(temp_object.get("insert").toString())
                        }
                    }
                    // Example: value "Intro\nA", list_type "<ul>" and s "</li>\n<li>B</li>\n" give
                    // "Intro<br/><ul><li>A</li>\n<li>B</li>\n".
                    if (value.length > 0 && value.replace("\n", "").trim().length > 0) {
                        val splitList = getSplitList(value)
                        temp_string = (splitList[0] + list_type + ("<li>") + splitList[1] + s)
                    } else {
                        // A blank stopping op, such as a bare "\n", adds no text, so the list
                        // opens straight away.
                        temp_string = (list_type + ("<li>") + s)
                    }
                    return temp_string
                }
                // Ops before the stop are prepended to s. Unattributed plain text has its newlines
                // turned into <br/>, while attributed text keeps raw newlines.
                if (temp_object.has("attributes")) {
                    val attributes: JSONObject =
                        JSONObject(temp_object.get("attributes").toString())
                    val iter: Iterator<String> = attributes.keys()
                    var temp_tags: String = ""
                    while (iter.hasNext()) {
                        val key: String = iter.next()
                        when (key) {
                            "bold" -> temp_tags += "<strong>"
                            "italic" -> temp_tags += "<em>"
                            "list" -> temp_tags += "</li>"
                            "underline" -> temp_tags += "<u>"
                            "link" -> temp_tags += getLink(attributes.get(key).toString())
                            "strike" -> temp_tags += "<strike>"
                        }
                    }
                    var temp_insert: Any? = null
                    if ((temp_object1 != null) && temp_object1.has("emoji")) {
                        temp_insert = TextUtils.htmlEncode(temp_object1.get("emoji").toString())
                    } else if ((temp_object1 != null) && temp_object1.has("mention")) {
                        temp_insert = getMention(temp_object1)
                    } else {
                        temp_insert = TextUtils.htmlEncode(temp_object.get("insert").toString())
                    }

                    temp_tags += temp_insert
                    val iter_closetag: Iterator<String> = attributes.keys()
                    while (iter_closetag.hasNext()) {
                        val key: String = iter_closetag.next()
                        when (key) {
                            "bold" -> temp_tags += "</strong>"
                            "italic" -> temp_tags += "</em>"
                            "list" -> if (s.contains("</li>")) {
                                // Because the walk runs backwards, the first list line met closes
                                // the last item and gets no "<li>". Each earlier list line opens
                                // the item that follows it. The first item's "<li>" comes from the
                                // prefix added at the stop.
                                temp_tags += "<li>"
                            }
                            "underline" -> temp_tags += "</u>"
                            "link" -> temp_tags += "</a>"
                            "strike" -> temp_tags += "</strike>"
                        }
                    }
                    temp_tags += s
                    s = temp_tags
                } else if ((temp_object1 != null) && temp_object1.has("mention")) {
                    s = getMention(temp_object1) + s
                } else if ((temp_object1 != null) && temp_object1.has("emoji")) {
                    s = TextUtils.htmlEncode(temp_object1.get("emoji").toString()) + s

                } else {
                    s = TextUtils.htmlEncode(temp_object.get("insert").toString()).replace("\n", "<br/>") + s
                }
                i = temp

            } while (temp >= 0)
        }
        // Reached only when start_index is negative, since op 0 always ends the walk above.
        this.index = -1
        return s
    }

    /*
    * From Delta to Mention
     */

    private fun getMention(temp_object: JSONObject): String {
        // Renders a mention embed as an anchor. The result is "" unless mention_name and
        // mention_type exist and every field read below is present, because the tag is assigned
        // only once fully built and exceptions are swallowed. Example: base URL B, mention_type
        // "user", id 7, mention_name "name" and denotationChar "@" give the href B followed by
        // "user/7/name", the link text "@name", and data-mention "7".
        var mention_tag: String = ""
        try {
            val temp_insert: JSONObject =
                JSONObject(temp_object.get("mention").toString())
            // The base URL is joined to the rest of the path with no separator added.
            val base_url = SharedPreferencesManager.getBaseUrl()
            if (temp_insert.has("mention_name") && temp_insert.has("mention_type")) {
                val href = "${base_url}${temp_insert.get("mention_type")}/${temp_insert.get(
                    "id"
                )}/${temp_insert.get("mention_name")}"
                mention_tag =
                    "<a data-mention=\"${TextUtils.htmlEncode(temp_insert.get("id").toString())}\" href=\"${TextUtils.htmlEncode(href)}\">${
                        TextUtils.htmlEncode(temp_insert.get("denotationChar").toString())
                    }${
                        TextUtils.htmlEncode(temp_insert.get("mention_name").toString())
                    }</a>"
            }
        } catch (ignored: Exception) {
        }

        return mention_tag;
    }

    /**
     * Always returns two strings. The first is the text before the last newline, with each
     * non-blank line followed by <br/> and blank lines dropped; the second is the text after the
     * last newline. Example: "Intro\n\nA" gives ["Intro<br/>", "A"], and text with no newline
     * gives ["", text].
     */
    private fun getSplitList(temp_insert_list: String): List<String> {
        val splits: List<String> = temp_insert_list.split("\n")
        val index_string: List<String> = listOf()
        var html_string = ""
        // while traversing we're appending with <br/>.
        var i: Int = 0
        if (splits.size - 1 > 0) {
            do {
                val temp: Int = i + 1
                if (splits[i].trim().length > 0) {
                    html_string = html_string + splits[i] + "<br/>"
                    i = temp
                } else {
                    i = temp
                }
            } while (i < splits.size - 1)
        }

        // Adding a String to a List appends it as an element, so the empty index_string yields
        // [html_string, last part].
        return index_string + html_string + splits[splits.size - 1]
    }

    fun deltaToHtmlParsing(json_string: String): String {
        // NO_INTERNET is true only from the moment an op's list attribute is read until that op is
        // handed to getListData in the same pass; list_tag holds the closing tag chosen for it.
        var NO_INTERNET = false
        var html_content = ""
        var list_tag = ""
        try {
            val json_array: JSONArray =
                JSONObject(json_string).getJSONArray("ops")
            array = json_array
            // An empty ops array makes this -1, and the first getJSONObject call throws, so the
            // result is "".
            var postion: Int = array.length() - 1
            do {
                val temp_object: JSONObject = array.getJSONObject(postion)
                var temp_object1: JSONObject? = null
                try {
                    // Emoji and mention embeds have an object as their insert; for plain text this
                    // parse fails and temp_object1 stays null.
                    temp_object1 = JSONObject(temp_object.get("insert").toString())
                } catch (ignored: Exception) {
                }
                if (temp_object.has("attributes")) {
                    val attributes: JSONObject =
                        JSONObject(temp_object.get("attributes").toString())
                    // Opening tags are appended in key order and closing tags are prepended below,
                    // so they nest correctly: bold then italic gives
                    // "<strong><em>…</em></strong>".
                    val iter: Iterator<String> = attributes.keys()
                    var temp_html: String = ""

                    while (iter.hasNext()) {
                        val key: String = iter.next()
                        when (key) {
                            "bold" -> temp_html += "<strong>"
                            "italic" -> temp_html += "<em>"
                            "underline" -> temp_html += "<u>"
                            "list" -> {
                                // Because the walk runs backwards, the list's closing tag is
                                // emitted first, and getListData's output is later put in front of
                                // it. An unrecognised list value still sets NO_INTERNET, but
                                // list_tag stays "", so no <ol> or <ul> is written.
                                if (!NO_INTERNET) {
                                    if (attributes.get(key).toString() == "ordered") {
                                        list_tag = "</ol>"
                                        temp_html += "</ol>"
                                    } else if (attributes.get(key).toString() == "bullet") {
                                        list_tag = "</ul>"
                                        temp_html += "</ul>"
                                    }
                                    NO_INTERNET = true
                                }
                            }
                            "link" -> temp_html += getLink(attributes.get(key).toString())
                            "strike" -> temp_html += "<strike>"
                        }
                    }
                    var temp_insert: String = ""
                    if (!NO_INTERNET) {
                        if ((temp_object1 != null) && temp_object1.has("emoji")) {
                            temp_insert = TextUtils.htmlEncode(temp_object1.get("emoji").toString())
                        } else if ((temp_object1 != null) && temp_object1.has("mention")) {
                            temp_insert = getMention(temp_object1)
                        } else {
                            temp_insert = TextUtils.htmlEncode(temp_object.get("insert").toString())
                        }

                    } else {
                        // "</ol>" becomes "<ol>". getListData starts at this same op, so its
                        // insert is rendered there and temp_insert stays "".
                        val list_type: String = list_tag.replace("/", "")
                        // Example: ops "Intro\nA", "\n" with list bullet, "B", "\n" with list
                        // bullet and "end\n" render as
                        // "<p>Intro<br/><ul><li>A</li>\n<li>B</li>\n</ul>end<br/></p>".
                        var temp_html_list: String = getListData(postion, list_type)
                        if (!temp_html_list.contains(list_type)) {
                            temp_html_list = list_type + temp_html_list
                        }
                        temp_html = temp_html_list + temp_html
                        // Resumes from the stop. With flag set, the position moves up one so the
                        // decrement at the end of the loop lands on the stopping op again.
                        // Otherwise that op, already rendered in the list, is skipped. Example: a
                        // flagged stop at op 2 gives 3, then 2.
                        postion = index
                        if (flag) {
                            postion += 1
                            flag = false
                        }
                        list_tag = ""
                        NO_INTERNET = false
                    }
                    // Attributed text keeps raw newlines; only unattributed text gets <br/>.
                    temp_html += temp_insert
                    val iter_closetag: Iterator<String> = attributes.keys()
                    var temp_tags1: String = ""
                    while (iter_closetag.hasNext()) {
                        val key: String = iter_closetag.next()
                        when (key) {
                            "bold" -> temp_tags1 = "</strong>" + temp_tags1
                            "italic" -> temp_tags1 = "</em>" + temp_tags1
                            "underline" -> temp_tags1 = "</u>" + temp_tags1
                            "list" -> {
                                if (list_tag.contains("ol")){
                                    temp_tags1 = "<ol>" + temp_tags1
                                }
                                else if (list_tag.contains("ul")){
                                    temp_tags1 = "<ul>" + temp_tags1
                                }

                            }
                            "link" -> temp_tags1 = "</a>" + temp_tags1
                            "strike" -> temp_tags1 = "</strike>" + temp_tags1
                        }
                    }
                    temp_html += temp_tags1
                    // Prepends this op to everything already rendered from later ops.
                    temp_html += html_content
                    html_content = temp_html
                } else {
                    // Here mention is tested before emoji, the reverse of the attributed branch.
                    if ((temp_object1 != null) && temp_object1.has("mention")) {
                        html_content = getMention(temp_object1) + html_content
                    } else {
                        val temp_insert = if ((temp_object1 != null) && temp_object1.has("emoji")) {
                            TextUtils.htmlEncode(temp_object1.get("emoji").toString())
                        } else {
                            TextUtils.htmlEncode(temp_object.get("insert").toString()).replace("\n", "<br/>")
                        }

                        html_content = temp_insert.toString() + html_content
                    }
                }
                postion -= 1
            } while (postion >= 0)
            // The whole text goes into one paragraph, with line breaks written as <br/>.
            return "<p>$html_content</p>"
        } catch (exe: Exception) {
            // Any JSON error, such as input that is not an object or has no ops array, gives "".
            return ""
        }
    }
}
