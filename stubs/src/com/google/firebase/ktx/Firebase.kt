package com.google.firebase.ktx

/**
 * Stand-in for firebase-common-ktx's `Firebase` entry object (Firebase's Kotlin extensions are
 * not served): the receiver of the stand-in extensions such as `Firebase.remoteConfig`.
 */
object Firebase
