/*
 * Defines a Room table whose rows each hold one mention record, with its string details, a
 * timestamp and an integer flag, read and written by Room through the getter and setter pairs.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.Date;

/**
 * A person or site picked as a mention in a post or comment, kept to offer it again first.
 * postion is the row key that the database assigns; isPrivateSite is 1 for a private site, -1
 * otherwise.
 */
@Entity
@TypeConverters(Converters.class)
public class RecentMentions {

    /**
     * With autoGenerate, Room treats a value of 0 as unset on insert and assigns a new key, so new
     * rows should leave this field at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int postion;
    /**
     * Each field becomes a column under its own name, so renaming one changes the schema and needs
     * a database migration.
     */
    private String userId;
    private String url;
    private String type;
    private String name;
    private String img;
    private String department;
    private String id;
    /**
     * Room cannot store Date directly, so this column relies on the Converters class named on the
     * entity to map it to a storable value.
     */
    private Date date;
    private int isPrivateSite;

    /**
     * Because the fields are private, Room reads and writes them through these accessors, so each
     * field needs a matching public getter and setter.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getIsPrivateSite() {
        return isPrivateSite;
    }

    public void setIsPrivateSite(int isPrivateSite) {
        this.isPrivateSite = isPrivateSite;
    }
}
