package com.oblalin.aurora.sfcore.modelnew.home

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalItemsModel
import java.util.ArrayList

/**
 * The carousel row of the home list: its layout ("Standard", "Showcase" on tablets, "Mobile" on
 * phones) and its items. carousalData never changes once the row is built.
 */
class CarousalResultStandard(
    var layoutType: String?,
    val carousalData: ArrayList<CarousalItemsModel>?
)
