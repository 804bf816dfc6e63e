/*
 * A read-only record of one reported position, with no setters.
 */
package com.app.bonustracker.model;

import java.util.Date;

/**
 * A location recorded for a service; the coordinates arrive as strings.
 */
public class Location {

    /**
     * Kept as text, so callers print or parse the coordinates as the server sent them.
     */
    private String lat;
    private String lng;
    /**
     * Parsed with the date pattern set in Retrofit.build.
     */
    private Date created_at;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Date getCreated_at() {
        return created_at;
    }
}
