package com.oblalin.aurora.sfcore.Model.SocialCampaign;

/**
 * One condition of a campaign audience. No caller reads its fields, so it holds none.
 */
public class ListOfCondition {
}
