/*
 * Declares no members, so it only gives Request.result a type and keeps none of the JSON content.
 */
package com.oblalin.aurora.zeus.model.Activity;

class Result {
}
