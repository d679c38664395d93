package com.solretix.shared.userinterfaces;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): look of the challenge screens. */
public class UiCustomization {
}
