/*
 * Declares no fields, so Gson parses any JSON object here into an empty instance.
 */
package com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User;

public class Result {

}
