/*
 * Nests three enums of request kinds, one each for home, people-tab and profile calls.
 */
package com.oblalin.aurora.zeus.network

class APICallType {
    enum class HomeAPI {
        HOME_FETCH,
        CAROUSAL_FETCH
    }
    enum class PeopleTabAPI {
        PEOPLE_FETCH,
        PEOPLE_FILTER_FETCH
    }
    enum class ProfileAPI {
        PROFILE_FETCH,
        PROFILE_FAVORITE,
        PROFILE_FOLLOW
    }

}
