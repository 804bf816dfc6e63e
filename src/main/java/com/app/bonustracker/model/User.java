/*
 * A read-only driver record; the telephone is the path key of every per-user server call.
 */
package com.app.bonustracker.model;

/**
 * The registered driver, as the users API returns it.
 */
public class User {

    private String telephone;
    private double balance;

    public String getTelephone() {
        return telephone;
    }

    public double getBalance() {
        return balance;
    }
}
