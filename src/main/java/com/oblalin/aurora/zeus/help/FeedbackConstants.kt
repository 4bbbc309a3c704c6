/*
 * Shared string keys and option values for feedback: message, page title and URL fields, category
 * choices, and enrollment responses.
 */
package com.oblalin.aurora.zeus.help

const val helpTopics = "helpTopics"
const val suggestion = "suggestion"
const val problem = "problem"
const val question = "question"
const val other = "other"
const val feedbackMsg = "feedbackMsg"
const val pageTitle = "pageTitle"
const val pageUrl: String = "pageUrl"
const val success = "success"
const val enroll = "enroll"
const val opt_out = "opt out"
const val emailProductResearch = "emailProductResearch"
