/*
 * One onboarding page: title, subtitle and two Int ids.
 */
package com.oblalin.aurora.sfcore.Model

data class OnboardingModel(val illustrationBodyTitle:String, val drawableId:Int, val illustrationBodySubTitle:String, val backgroundId:Int)
