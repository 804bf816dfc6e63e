/*
 * A read-only delivery service record whose identity is its id alone.
 */
package com.app.bonustracker.model;

/**
 * A delivery service, identified by its id; nfe is its invoice code and status one of open,
 * closed, closed_without_photo or canceled.
 */
public class Service {

    private int id;
    private String nfe;
    private String status;

    public int getId() {
        return id;
    }

    public String getNfe() {
        return nfe;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Two services with the same id are equal whatever their nfe or status, so a refreshed copy
     * matches the old one in collections.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Service && ((Service) o).id == id;
    }

    @Override
    public int hashCode() {
        // The id itself, which keeps hashCode consistent with equals.
        return id;
    }
}
