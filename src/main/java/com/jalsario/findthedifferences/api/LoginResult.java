/*
 * Response of loginUser, holding one facebookId field that has no accessor.
 */
package com.jalsario.findthedifferences.api;

public class LoginResult {
    private String facebookId;
}
