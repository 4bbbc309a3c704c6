/*
 * Mutable holder pairing an AlbumMedia with an approval flag and a list position. Each getter
 * returns exactly what the matching setter last stored, with no checks, and the AlbumMedia is
 * handed back as the same reference it was given.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;

public class AlbumDetailResultEvent {

    private AlbumMedia albumList ;
    private boolean isApproved ;
    /**
     * Package-private, so code in the same package can read or write it without the accessors; it
     * stays 0 until setItemPosition is called.
     */
    int itemPosition  ;

    public AlbumMedia getAlbumList() {
        return albumList;
    }


    public int getItemPosition() {
        return itemPosition;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setAlbumList(AlbumMedia albumList) {
        this.albumList = albumList;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
