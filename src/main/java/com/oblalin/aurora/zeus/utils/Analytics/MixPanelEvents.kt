/*
 * Lists the analytics event kinds as enum constants; MixpanelManager.sendEventFor sends each
 * constant's name, so the identifier text itself, such as contentView, is the event name that gets
 * recorded.
 */
package com.oblalin.aurora.zeus.utils.Analytics

/**
 * Renaming a constant renames the recorded event, while reordering only shifts ordinals, which the
 * sending code here does not read; the banner comments group nothing, and loginScreen,
 * loginAuthentication and logOut sit among the content entries.
 */
enum class MixPanelEvents  {

    /****************************************Login***********************************************/

    //Login - View
    workEmailLogin,
    loginStatus,

    /****************************************Content View***********************************************/

    contentView,
    contentLike,
    contentComment,
    commentReply,
    commentLike,
    contentShare,
    contentFavorite,
    filePreview,
    fileLike,
    videoViews,
    watchTime,
    videoStatus,
    videoPlayStatus,
    loginScreen,
    loginAuthentication,
    logOut,
    /****************************************Post***********************************************/
    postDelete,
    postLike,
    postFavorite,
    postCreate,
    postCreateFileAttach,
    postCreateImageAttach,
    postCreateVideoAttach,
    /****************************************Site***********************************************/

    siteView,
    siteSectionVisited,
    siteActions,
    /****************************************Search***********************************************/

    search,
    /****************************************Theme***********************************************/
    themeStatus,
    themeSettings,

    /**************************************** Soft/Force Update***********************************************/
    softForceUpdate,
    softForceAction
}
