/*
 * Immutable payload for VerifyEmailScreenEventBus; every field defaults to null, so senders fill
 * only what they need.
 */
package com.oblalin.aurora.commons.eventbus

import android.content.Intent

data class VerifyEventBusModel(val email:String?=null,val intent:Intent?=null,val comingFrom:String?=null,val shareFlow:String?=null)
