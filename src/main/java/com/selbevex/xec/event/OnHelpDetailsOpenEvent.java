/*
 * Carries the opened help entry's title and description. It holds one pair only, so the sender has
 * already chosen the language.
 */
package com.selbevex.xec.event;

/**
 * A help row was opened.
 */
public class OnHelpDetailsOpenEvent {

    private final String title;
    private final String description;

    public OnHelpDetailsOpenEvent(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
