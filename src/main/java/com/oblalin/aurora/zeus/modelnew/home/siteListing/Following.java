/*
 * Adds nothing to Latest, so it parses the same JSON keys.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing;

public class Following extends Latest

{

    public Following()
    {
        super();
    }
}
