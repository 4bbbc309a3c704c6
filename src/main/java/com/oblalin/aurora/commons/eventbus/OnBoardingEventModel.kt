/*
 * Payload for OnBoardingEventBus; every field defaults to null, and only shareIntent can be
 * reassigned after construction.
 */
package com.oblalin.aurora.commons.eventbus

import android.content.Intent

data class OnBoardingEventModel(val salesforceemail:String?=null,val logout:String?=null,var shareIntent: Intent? = null)
