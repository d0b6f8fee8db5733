package com.bumptech.glide;

/**
 * Glide keeps one instance per JVM, bound to the first test's Application and cache folder;
 * Robolectric makes a new Application for every test, so tests that load images tear it down.
 */
public final class GlideTestAccess {
    private GlideTestAccess() {
    }

    public static void tearDown() {
        Glide.tearDown();
    }
}
