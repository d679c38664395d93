package com.solretix.shared.userinterfaces;

/**
 * Stands in for the Cardinal Mobile SDK's UiCustomization (look of the 3-D Secure challenge
 * screens), which no registry serves; the app only creates the default one.
 */
public class UiCustomization {
}
