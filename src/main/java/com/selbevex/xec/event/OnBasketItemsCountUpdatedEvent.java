package com.selbevex.xec.event;

/**
 * The basket's counts changed; the toolbar badge follows.
 */
public class OnBasketItemsCountUpdatedEvent {
}
