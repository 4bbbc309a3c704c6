/*
 * Wraps an optional, read-only reference to a list of carousel items.
 */
package com.oblalin.aurora.zeus.modelnew.home

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalItemsModel

import java.util.ArrayList

class MobileSliderResult(
    val carousalData: ArrayList<CarousalItemsModel>?
)
