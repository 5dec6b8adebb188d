/*
 * Carries a single id string, set at construction, as an event object.
 */
package com.renroria.bbteacher.entity;

public class MicroClassEvent {
    public String id;

    public MicroClassEvent(String id) {
        this.id = id;
    }
}
