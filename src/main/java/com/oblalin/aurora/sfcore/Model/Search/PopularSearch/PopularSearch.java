package com.oblalin.aurora.sfcore.Model.Search.PopularSearch;

import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PopularSearchResult;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the popular-search list: the terms come as rows of the popular-search table, which
 * the database stores as they are.
 */
public class PopularSearch {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private List<PopularSearchResult> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PopularSearchResult> getResult() {
        return result;
    }
}
