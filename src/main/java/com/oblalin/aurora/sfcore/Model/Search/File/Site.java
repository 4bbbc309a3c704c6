/*
 * Declares no fields, so Gson parses any JSON object here into an empty instance.
 */
package com.oblalin.aurora.sfcore.Model.Search.File;

public class Site {

}
