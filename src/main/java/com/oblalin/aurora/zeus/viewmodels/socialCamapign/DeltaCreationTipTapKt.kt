/*
 * Holds the key and value strings of the document JSON that DeltaCreationTipTap builds. TOPIC,
 * SITE and PEOPLE are the AuthoredBy.type values it compares against to pick the mention prefix
 * and mention type.
 */
package com.oblalin.aurora.zeus.viewmodels.socialCamapign

const val DOC = "doc"
const val TYPE = "type"
const val CONTENT = "content"
const val ATTR = "attrs"
const val PARA_CLASS = "Paragraphclass"
const val TEXT_ALIGN = "textAlign"
const val LEFT = "left"
const val INDENT = "indent"
const val PARAGRAPH = "paragraph"
const val TEXT = "text"
const val MARKS = "marks"
const val LINK = "link"
const val HREF = "href"
const val TARGET = "target"
const val BLANK = "_blank"
const val MENTION = "mention"
const val ID = "id"
const val LABEL = "label"
const val TOPIC = "topics"
const val SITE = "sites"
const val PEOPLE = "people"
