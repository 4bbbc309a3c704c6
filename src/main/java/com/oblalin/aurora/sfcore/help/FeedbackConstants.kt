/*
 * Declares top-level string constants for the help package, each with a value equal to its name.
 */
package com.oblalin.aurora.sfcore.help

const val feedbackMsg = "feedbackMsg"

const val question = "question"

const val problem = "problem"

const val other = "other"

const val success = "success"

const val emailProductResearch = "emailProductResearch"

const val enroll = "enroll"

/**
 * Unlike the other constants, the value has a space where the name has an underscore.
 */
const val opt_out = "opt out"





const val suggestion = "suggestion"

const val helpTopics = "helpTopics"

const val pageTitle = "pageTitle"

const val pageUrl = "pageUrl"
