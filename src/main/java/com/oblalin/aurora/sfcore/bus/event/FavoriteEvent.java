package com.oblalin.aurora.sfcore.bus.event;

public class FavoriteEvent {
    private String id;
    private boolean isFavorite;
    private boolean isFromContentDetail = false ;

    public String getId() {
        return id;
    }

    /**
     * The accessor names differ from the field: getIsMarkingFavorite and setIsMarkingFavorite read
     * and write isFavorite.
     */
    public boolean getIsMarkingFavorite() {
        return isFavorite;
    }

    public boolean isFromContentDetail() {
        return isFromContentDetail;
    }

    public void setFromContentDetail(boolean fromContentDetail) {
        isFromContentDetail = fromContentDetail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMarkingFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
