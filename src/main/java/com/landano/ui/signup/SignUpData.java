package com.landano.ui.signup;

/**
 * Form data of the signup wizard. SignUpActivity keeps one instance and every step writes its
 * fields into it before moving on.
 */
public class SignUpData {
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String phone;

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * No signup step asks for a phone number (it is verified after the account exists), so this
     * stays null for a wizard-filled instance.
     */
    public String getPhone() {
        return phone;
    }
}
