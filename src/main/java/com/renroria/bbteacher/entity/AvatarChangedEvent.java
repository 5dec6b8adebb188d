package com.renroria.bbteacher.entity;

/**
 * Posted when the profile changes: "change_avatar", "change_subject", "change_grade" or
 * "refresh_name".
 */
public class AvatarChangedEvent {
    public String event;

    public AvatarChangedEvent(String event) {
        this.event = event;
    }
}
