/*
 * Empty package-private type that Request.result deserializes into, keeping no data.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

class Result {
    Result() {
    }
}
