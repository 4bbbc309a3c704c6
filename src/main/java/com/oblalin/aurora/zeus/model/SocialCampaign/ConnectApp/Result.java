package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp;

/**
 * The result of connecting a social account or saving its token. The screens only test that one
 * came back, so no field of it is read.
 */
public class Result {
}
