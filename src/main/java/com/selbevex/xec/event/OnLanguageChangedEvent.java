package com.selbevex.xec.event;

/**
 * The app's language was changed.
 */
public class OnLanguageChangedEvent {
}
