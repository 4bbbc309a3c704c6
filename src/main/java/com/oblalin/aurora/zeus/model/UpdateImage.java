/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.oblalin.aurora.zeus.model;

@SuppressWarnings("javadoc")
public class UpdateImage {
}
