/*
 * Holds the messages of a failed server answer; errors has no setter, so only deserialization
 * fills it.
 */
package com.app.bonustracker.model;

import java.util.List;

/**
 * The body of an error answer: {"errors": ["mensagem", ...]}.
 */
public class ErrorModel {

    private List<String> errors;

    public List<String> getErrors() {
        return errors;
    }
}
