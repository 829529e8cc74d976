package com.telmera.fsdapp.ui.model;

/**
 * What a tap on a contact method does: call, SMS or e-mail. The value travels as an int in the call
 * dialog's arguments and comes back through getAction.
 */
public enum ContactAction {
    CALL(0),
    SMS(1),
    EMAIL(2);

    private final int value;

    ContactAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /** The action whose value this is; null for a value no action has. */
    public static ContactAction getAction(int value) {
        for (ContactAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        return null;
    }
}
