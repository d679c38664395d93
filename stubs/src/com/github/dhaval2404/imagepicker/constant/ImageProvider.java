package com.github.dhaval2404.imagepicker.constant;

/**
 * Stand-in for the ImagePicker library's (com.github.dhaval2404:imagepicker, not served here)
 * image source enum.
 */
public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
