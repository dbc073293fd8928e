package com.jeffmony.media;

public final class R {

    private R() {
    }
}
