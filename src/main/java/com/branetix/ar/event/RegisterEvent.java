/*
 * A mutable pair that both fields start null in. The sender sets phone and password, and the
 * receiver reads them back through the getters.
 */
package com.branetix.ar.event;

/**
 * Posted after registering, so the login screen fills in the new account and signs in.
 */
public class RegisterEvent {
    private String phone;
    private String password;

    /**
     * Returns null if the sender never called setPhone.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
