package com.landano.ui.login;

/**
 * Credentials collected by the login wizard, or read back from the ones saved on the device.
 * The wizard steps share one instance and fill it in place.
 */
public class LoginData {
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
