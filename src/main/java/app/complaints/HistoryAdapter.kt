/*
 * Fills a ListView-style list of search history entries. getView inflates a new card for each row
 * and shows the entry's value, its registration date and, for type 2 or 4, an icon.
 */
package app.complaints

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.centinel.ecar.R
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity
import java.text.SimpleDateFormat

class HistoryAdapter(context: HistorialActivity, val data: List<SearchHistory>) :
    BaseAdapter() {

    val inflater: LayoutInflater

    init {
        // The inflater comes from the activity given to the constructor and is reused for every
        // row.
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Returns the position rather than the SearchHistory object, so callers that need the entry
     * must read data themselves.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val search = data[position]

        // convertView is ignored and a new card is inflated on every call.
        val view = inflater.inflate(R.layout.card_historial_item, parent, false)

        //Handle value
        val tvValue = view.findViewById<TextView>(R.id.tv_historial_plate)
        tvValue.text = search.value

        //Handle date
        val tvDate = view.findViewById<TextView>(R.id.tv_historial_date)
        val dateReg = search.dateReg
        // If formatting throws, the error is logged and the row shows the text invalid format
        // instead.
        tvDate.text = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(dateReg)
        } catch (e: Exception) {
            Log.e("EcarUtil", "formatDate: ", e)
            "invalid format"
        }

        //Handle type
        if (search.type == 2) {
            val imgStatus = view.findViewById<ImageView>(R.id.iv_historial_type)
            imgStatus.setImageResource(R.drawable.icon_person)
        } else if (search.type == 4) {
            val imgStatus = view.findViewById<ImageView>(R.id.iv_historial_type)
            imgStatus.setImageResource(R.drawable.logo_ecar_go2)
        }

        view.tag = position
        return view
    }
}
