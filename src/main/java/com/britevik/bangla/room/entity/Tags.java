/*
 * Holds a tag's uid, tag id, name and slug as private fields.
 */
package com.britevik.bangla.room.entity;

public class Tags {
    private long uid;

    private long tagId;

    private String tagName;

    private String tagSlug;
}
