/*
 * Declares no fields, so Gson fills nothing into an instance.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

public class EditedBy {

}
