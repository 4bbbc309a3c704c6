/*
 * Declares no fields, so Gson keeps no content from the parsed object.
 */
package com.oblalin.aurora.sfcore.Model.Search.AutoComplete;

public class AuthoredBy {

}
