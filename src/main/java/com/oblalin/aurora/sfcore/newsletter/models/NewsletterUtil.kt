/*
 * Singleton holding one mutable LinkJson that any caller can read or replace.
 */
package com.oblalin.aurora.sfcore.newsletter.models

import com.oblalin.aurora.commons.model.LinkJson

object NewsletterUtil {
    var newsletterData = LinkJson()
}
