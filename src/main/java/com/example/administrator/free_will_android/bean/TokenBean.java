package com.example.administrator.free_will_android.bean;

/**
 * Reply of the client-credentials request "token": the bearer token every later request carries.
 */
public class TokenBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
