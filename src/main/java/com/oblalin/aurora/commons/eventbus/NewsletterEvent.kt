/*
 * Mutable lifecycle-style flags carried by NewsletterEventBus; all start false.
 */
package com.oblalin.aurora.commons.eventbus

class NewsletterEvent {
    var oncreate:Boolean = false
    var onForeground:Boolean = false
    var onBackground:Boolean = false
    var onDestroy:Boolean = false
    var onDispose_Core:Boolean = false
    var onDispose_Zeus:Boolean = false
}
