/*
 * Renders a Resource of MensajeResponse into a results card. LOADING shows only the progress bar,
 * and ERROR shows the error layout with a fixed message. SUCCESS fills in the title and item count
 * and wires a click on the Sutran card. The untyped response data is written to JSON with Gson and
 * read back through SutranListType to get SutranResponse items. A null resource leaves the views
 * untouched.
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda as KotlinLambda
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse
import app.common.MessageResolver

internal class ResourceStateObserver(
    private val progressBar: ProgressBar,
    private val resultsLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val messageText: TextView,
    private val titleText: TextView,
    private val title: String,
    private val countText: TextView,
    private val fragment: VehicleFragment
) : KotlinLambda<Unit>(1),
    (Resource<MensajeResponse?>?) -> Unit {
    override fun invoke(resource: Resource<MensajeResponse?>?) {
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    resultsLayout.visibility = View.VISIBLE
                    val mensaje = it.data
                    mensaje?.apply {
                        // A state other than "OK" or a null payload takes the error path.
                        // MessageResolver gets both layouts with their target visibilities and the
                        // response, and its return value becomes the message text. The rest of the
                        // block is then skipped.
                        if (this.state != "OK") {
                            progressBar.visibility = View.GONE
                            messageText.text =
                                MessageResolver.resolve(
                                    resultsLayout, View.GONE,
                                    errorLayout, View.VISIBLE,
                                    this
                                )
                            return@apply
                        }
                        if (this.data == null) {
                            progressBar.visibility = View.GONE
                            messageText.text =
                                MessageResolver.resolve(
                                    resultsLayout, View.GONE,
                                    errorLayout, View.VISIBLE,
                                    this
                                )
                            return@apply
                        }
                        // The data must be a List, or the cast throws. The count shows its size,
                        // so three items display "3".
                        val list = this.data as List<*>
                        titleText.text = title
                        countText.text = list.size.toString()
                        val gson = Gson()
                        // The JSON round trip turns whatever element type the payload was parsed
                        // into into SutranResponse objects.
                        val data = gson.toJson(this.data)
                        val sutranList: ArrayList<SutranResponse?> = Gson().fromJson(
                            data, SutranListType().type
                        )
                        // The listener is set only for a non-empty list and gets the whole list
                        // with index 0. An empty list leaves any earlier listener in place.
                        if (sutranList.size > 0) {
                            fragment.binding.layoutSutran.cardView.setOnClickListener(
                                SutranClickListener(fragment, sutranList, 0)
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    resultsLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // The resource's own error message is not shown here.
                    messageText.text = "Problemas con el servidor"
                }

                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    resultsLayout.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                }
            }
        }
    }
}
