package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularSearchResult {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Boxed, so it can be null. Unboxing it to int then throws NullPointerException.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Has no SerializedName key, unlike name, url and count, so it stays 0 until setPostion is called.
     */
    private int postion;

    public int getPostion() {
        return postion;
    }

    public Integer getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
