/*
 * Starts AboutActivity when invoked, using the fragment's parent activity as the intent context
 * and launching it through the fragment.
 */
package app.vehicle.query

import android.content.Intent
import kotlin.jvm.internal.Lambda as KotlinLambda
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity

internal class AboutOpener(private val fragment: VehicleFragment) : KotlinLambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.parentActivity, AboutActivity::class.java)
        fragment.startActivity(intent)
    }
}
