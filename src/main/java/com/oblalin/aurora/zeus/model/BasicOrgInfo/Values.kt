/*
 * Groups general, logo, font, footer and header branding sections, each nullable.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo

data class Values(
        val general:General?,
        val logo:Logo?,
        val font:Font?,
        val footer: Footer?,
        val header: Header?
)
