/*
 * Request body for loginUser, filled through setters with name, facebookId and email; any field
 * left unset stays null.
 */
package com.jalsario.findthedifferences.api;

public class LoginBody {
    private String name;
    private String facebookId;
    private String email;

    public void setName(String name) {
        this.name = name;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
