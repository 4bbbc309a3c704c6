/*
 * Pairs one page of link items with a mutable next-page token, which stays null unless set.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links.models

data class LinkData(val listOfItems: List<LinkItems>
                    , var nextPageToken:Int?=null)
