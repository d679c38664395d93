package util

import android.app.Activity
import alert.render.EcarUtil

/** Hides the soft keyboard of this screen. */
fun Activity.hideKeyboard() = EcarUtil.hideKeyboard(this)
