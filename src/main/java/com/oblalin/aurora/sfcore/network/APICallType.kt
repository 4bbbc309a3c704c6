/*
 * Enum tags for home, people-tab and profile request kinds, grouped by screen in nested enum
 * classes.
 */
package com.oblalin.aurora.sfcore.network

class APICallType {
    enum class HomeAPI {
        HOME_FETCH,
        CAROUSAL_FETCH
    }

    enum class PeopleTabAPI {
        PEOPLE_FETCH,
        PEOPLE_FILTER_FETCH
    }

    enum class ProfileAPI{
        PROFILE_FETCH,
        PROFILE_FAVORITE,
        PROFILE_FOLLOW,
    }

}
