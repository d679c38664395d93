/*
 * Observes a Resource carrying a MensajeResponse and switches a progress bar, a content layout and
 * an error layout. Loading shows only the progress bar, and error shows the error layout with a
 * fixed server message. On success with state "OK" and list data, the count is shown under the
 * type label. The list is also turned into SutranResponse objects for the Sutran section's click
 * listener. Other successful responses go through MessageResolver for the message text.
 */
package app.searchcar

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.about.ui.RestartOrSutranListener
import com.google.gson.Gson
import java.util.ArrayList
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import app.common.MessageResolver

class SearchResultsObserver(

    val progressBar: ProgressBar,
    val contentLayout: LinearLayout,
    val errorLayout: LinearLayout,
    val messageText: TextView,
    val countTitleView: TextView,
    val type: String,
    val countNumberView: TextView,
    val activity: SearchCarActivity
) : (Any?) -> Unit {
  override fun invoke(res: Any?) {
    val resource = res as Resource<*>? ?: return
    when (resource.status) {
      Status.SUCCESS -> {
        progressBar.visibility = View.GONE

        contentLayout.visibility = View.VISIBLE

        // A null payload returns after the content layout was already made visible, so it stays
        // shown with nothing updated.
        val result = resource.data as MensajeResponse? ?: return

        if (result.state != "OK") {
          progressBar.visibility = View.GONE
          messageText.text = MessageResolver.resolve(contentLayout, View.GONE, errorLayout, 0,  result)

        } else {
          if (result.data == null) {
            progressBar.visibility = View.GONE
            messageText.text = MessageResolver.resolve(contentLayout, View.GONE, errorLayout, 0,  result)

            return
          }

          // This cast throws if data is not a List. The count is the list size, so three items
          // show "3".
          val datalist = result.data as List<*>
          countTitleView.text = type
          countNumberView.text = "${datalist.size}"

          // The untyped data is written to JSON and read back with SutranResponseListType, so the
          // items come out as SutranResponse objects.
          val data = Gson().toJson(result.data)

          val dataSutran =
              Gson().fromJson<ArrayList<SutranResponse>>(
                  data,
                  SutranResponseListType().type
              )

          // An empty list leaves whatever click listener the section already had.
          if (dataSutran.size > 0) {
            activity.binding.content.sutranSection.root.setOnClickListener(RestartOrSutranListener(1, activity, dataSutran))
          }
        }
      }
      Status.ERROR -> {
        progressBar.visibility = View.GONE
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE

        messageText.text = "Problemas con el servidor"
      }
      Status.LOADING -> {
        progressBar.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.GONE
      }
    }
  }
}
