package com.jeffmony.media.effect;

/**
 * How a config string is given: a file path or the content itself. Native receives the ordinal,
 * so the order must stay.
 */
public enum InputType {
    FILE,
    BUFFER
}
