package com.example.administrator.free_will_android.bean;

/**
 * EventBus message after a work was uploaded: "0" for an image, "1" for a video, so the matching
 * works list reloads.
 */
public class MessageEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
