package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import k7.a_2;
import k7.c_2;

public class PopularSearchResult {
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("url")
    private String url;
    /**
     * Boxed, so it can be null. Unboxing it to int then throws NullPointerException.
     */
    @a_2
    @c_2("count")
    private Integer count;

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Has no c_2 key, unlike name, url and count, so it stays 0 until setPostion is called.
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
