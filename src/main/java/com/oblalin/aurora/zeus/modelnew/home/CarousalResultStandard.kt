/*
 * Pairs a mutable layout type string with an optional list of carousel items.
 */
package com.oblalin.aurora.zeus.modelnew.home

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalItemsModel

import java.util.ArrayList

class CarousalResultStandard(
    var layoutType: String?,
    val carousalData: ArrayList<CarousalItemsModel>?
)
