package com.jama.carouselview.enums;

/** Stand-in for the carousel library's indicator animation types. */
public enum IndicatorAnimationType {
    NONE,
    THIN_WORM
}
