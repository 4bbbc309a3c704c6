package com.oblalin.aurora.sfcore.bus.event;

/**
 * The signed-in user's stored details changed; carries the new name.
 */
public class PeopleChangeEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
