/*
 * Response of registerPlayer, exposing the returned token through getToken.
 */
package com.jalsario.findthedifferences.api;

public class RegistrationResult {
    private String token;

    public String getToken() {
        return token;
    }
}
