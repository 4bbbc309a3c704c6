/*
 * Mutable flag set sent over ApplicationEventBus; every flag starts false until a sender sets it.
 */
package com.oblalin.aurora.commons.eventbus

class ApplicationEvent {
    var oncreate:Boolean = false
    var onForground:Boolean = false
    var onBacground:Boolean = false
    var onDispose_Core:Boolean = false
    var onDispose_Zeus:Boolean = false
   }
