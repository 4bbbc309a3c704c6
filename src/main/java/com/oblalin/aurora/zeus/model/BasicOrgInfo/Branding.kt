/*
 * Organization branding holding one nullable Values object of branding sections.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo

data class Branding (
    val values: Values?
)
