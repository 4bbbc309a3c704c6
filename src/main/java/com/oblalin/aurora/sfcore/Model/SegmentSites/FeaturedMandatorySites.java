package com.oblalin.aurora.sfcore.Model.SegmentSites;

/**
 * Reply of the featured/mandatory site list of a segment (getFeaturedMandatorySiteList). No
 * caller reads it yet, so it holds no field.
 */
public class FeaturedMandatorySites {
}
