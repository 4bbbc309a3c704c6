package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class EditedBy {

}
