/*
 * Binds the same complaint card layout as ComplaintAdapter, but for an ArrayList and with its own
 * listener classes. onBindViewHolder fills the labelled text fields, sets a PhotoAdapter on the
 * pager with tab indicators, and attaches listeners that capture the holder, this adapter and the
 * bound complaint. onTypeSelected is the callback that receives a complaint together with a chosen
 * type string.
 */
package app.complaints

import alert.render.EcarUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.login.ShareListener
import com.centinel.ecar.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Ref
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import tabs.TabConfigurator

/**
 * The list is indexed on every bind, and getItemCount reports its size, so the list and
 * notifications to the adapter must stay in step.
 */
class ComplaintListAdapter(
    val complaints: ArrayList<ComplaintResponse>,
    val onTypeSelected: (ComplaintResponse, String) -> Unit
) : RecyclerView.Adapter<ComplaintListAdapter.ComplaintListViewHolder>() {

    /**
     * The empty default lambda means calling it before assignment does nothing.
     */
    var onComplaintClick: (ComplaintResponse) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_complaint, parent, false)
        return ComplaintListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ComplaintListViewHolder, position: Int) {
        val complaint = complaints[position]
        holder.apply {
            // Forces the body shut on every bind, so a recycled card never opens already expanded
            // for another complaint.
            accordionBody.isGone = true
            plateText.text = "Placa: " + complaint.placa
            typeAlertText.text = "Tipo de Alerta: " + complaint.tipoAlerta
            rewardText.text = "Recompensa: " + complaint.recompensa
            // Only fechaHecho is formatted; the other fields are concatenated as they are, so a
            // null field shows as the label followed by the word null.
            dateText.text = "Fecha: " + EcarUtil.formatIsoDate(complaint.fechaHecho)
            placeText.text = "Lugar: " + complaint.lugarHecho
            contactText.text = "Contacto: " + complaint.contactoNombre
            phoneText.text = "Teléfono: " + complaint.contactoTelefono
            detailText.text = "Detalle: " + complaint.detalle1

            // A complaint with null photos leaves the pager with no adapter, which also clears any
            // adapter from the previous bind.
            val adapter = complaint.photos?.let { PhotoAdapter(it) }
            photosPager.adapter = adapter

            // Re-attached on every bind with photos so the tab indicators match this complaint's
            // photo count; with no photos the tabs are cleared.
            if (adapter != null) TabLayoutMediator(
                itemView.findViewById(R.id.tabs_indicator),
                photosPager,
                TabConfigurator(4)
            ).attach() else itemView.findViewById<TabLayout>(R.id.tabs_indicator).removeAllTabs()

            // State shared with the accordion header listener
            val handle = Ref.BooleanRef()

            // The listener receives a new BooleanRef on each bind, so its stored state starts over
            // for every complaint shown in this holder.
            holder.accordionHeader.setOnClickListener(AccordionListener(handle, holder))
            holder.shareButton.setOnClickListener(ShareListener(holder, this@ComplaintListAdapter, complaint, 1))

            // The listeners are replaced on each bind, so they always hold the complaint that is
            // displayed now.
            itemView.setOnClickListener(ItemClickListener(this@ComplaintListAdapter,complaint))
        }
    }

    override fun getItemCount(): Int = complaints.size

    /**
     * The child views are looked up once, when the holder is built.
     */
    class ComplaintListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val plateText: TextView = view.findViewById(R.id.tv_complaint_plate)
        val typeAlertText: TextView = view.findViewById(R.id.tv_complaint_type_alert)
        val dateText: TextView = view.findViewById(R.id.tv_complaint_date)
        val placeText: TextView = view.findViewById(R.id.tv_complaint_place)
        val contactText: TextView = view.findViewById(R.id.tv_complaint_contact)
        val phoneText: TextView = view.findViewById(R.id.tv_complaint_phone_contact)
        val detailText: TextView = view.findViewById(R.id.tv_complaint_detail)
        val rewardText: TextView = view.findViewById(R.id.tv_complaint_reward)

        val accordionHeader: View = view.findViewById(R.id.ll_accordion_header)
        val accordionBody: LinearLayout = view.findViewById(R.id.ll_accordion_body)
        val accordionIcon: ImageView = view.findViewById(R.id.iv_accordion_icon)
        val photosPager: ViewPager2 = view.findViewById(R.id.vp_complaint_photos)

        val shareButton: ImageView = view.findViewById(R.id.btn_complaint_share)
    }
}
