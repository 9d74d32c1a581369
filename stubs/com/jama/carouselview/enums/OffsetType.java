package com.jama.carouselview.enums;

/** Stand-in for the carousel library's item offsets: START or CENTER. */
public enum OffsetType {
    START,
    CENTER
}
