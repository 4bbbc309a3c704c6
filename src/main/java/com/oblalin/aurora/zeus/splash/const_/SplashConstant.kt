/*
 * Page-name and theme-option string keys used by the splash package.
 */
package com.oblalin.aurora.zeus.splash.const_

internal const val PRIMARY = "primary"
internal const val DEFAULT = "default"
internal const val CUSTOM = "custom"
internal const val DARK = "dark"
