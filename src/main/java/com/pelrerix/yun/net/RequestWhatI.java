package com.pelrerix.yun.net;

/**
 * Marks a screen that answers Api requests in its handler, keyed by the request code.
 */
public interface RequestWhatI {
}
