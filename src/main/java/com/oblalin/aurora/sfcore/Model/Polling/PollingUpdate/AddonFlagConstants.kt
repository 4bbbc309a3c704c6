/*
 * Declares two top-level string constants, each equal to its own name.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate

const val listener_suite = "listener_suite"
const val contentonboarding = "contentonboarding"
