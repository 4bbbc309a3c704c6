/*
 * View-type ids that NavigationDrawerAdapter returns from getItemViewType and switches on when
 * creating holders.
 */
@file:JvmName("NavigationDrawerAdapterKt")

package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter

const val PROFILE_VIEW = 0
const val CONTENT = 1
const val FOOTER = 2
const val APP_VERSION = 3
const val EMPTY_VIEW = 4
