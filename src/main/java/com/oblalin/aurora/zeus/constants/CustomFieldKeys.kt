/*
 * String keys for user profile fields such as name, department, phone, location, time zone and
 * dates.
 */
package com.oblalin.aurora.zeus.constants

const val TITLE = "title"
const val FIRST_NAME = "first_name"
const val LAST_NAME = "last_name"
const val DEPT = "department"
const val PHONE = "phone"
const val MOBILE = "mobile"
const val EXTENSTION = "extn"
const val CITY = "city"
/**
 * Holds a country code, not a country name.
 */
const val COUNTRY = "country_code"
const val TIME_ZONE = "timezone"
const val BIRTHDAY = "birthday_day"
const val START_DATE = "start_date"
const val ABOUT = "about"
