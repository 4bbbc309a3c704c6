/*
 * Inherits all of Latest's state and accessors unchanged and adds no members.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

public class Following extends Latest {

}
