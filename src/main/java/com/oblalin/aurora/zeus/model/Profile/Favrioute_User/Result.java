/*
 * Declares a type with no fields or methods, so deserializing into it keeps no data.
 */
package com.oblalin.aurora.zeus.model.Profile.Favrioute_User;

public class Result {

}
