package com.selbevex.xec.event;

/**
 * An offer with a link and no item was tapped.
 */
public class OnOfferLinkClickEvent {

    private final String link;

    public OnOfferLinkClickEvent(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
