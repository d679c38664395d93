/*
 * Shows complaints as collapsible cards in a RecyclerView. The holder looks up the card's views
 * once, and onBindViewHolder fills the labelled fields from the complaint at that position, gives
 * the photo pager its own PhotoAdapter and sets listeners on the header, the share button and the
 * whole card. A tap on share goes through ShareClickListener, which sends the chosen type string
 * and the complaint back to onTypeSelected.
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
import app.about.ui.ComplaintClickListener
import com.centinel.ecar.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dialogs.AccordionClickListener
import navigation.NavFootInflater
import kotlin.jvm.internal.Ref
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

/**
 * complaints is read by index on each bind and its size is the item count, so edits to it show
 * only after the adapter is notified.
 */
class ComplaintAdapter(
    val complaints: MutableList<ComplaintResponse>,
    val onTypeSelected: (ComplaintResponse, String) -> Unit
) : RecyclerView.Adapter<ComplaintAdapter.ComplaintViewHolder>() {

    /**
     * Defaults to an empty lambda, so calling it before it is assigned does nothing.
     */
    var onComplaintClick: (ComplaintResponse) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_complaint, parent, false)
        return ComplaintViewHolder(view)
    }

    override fun onBindViewHolder(holder: ComplaintViewHolder, position: Int) {
        val complaint = complaints[position]
        holder.apply {
            // Holders are recycled, so the body is collapsed on each bind; a card left open would
            // otherwise stay open for the next complaint bound to it.
            accordionBody.isGone = true
            plateText.text = "Placa: " + complaint.placa
            typeAlertText.text = "Tipo de Alerta: " + complaint.tipoAlerta
            rewardText.text = "Recompensa: " + complaint.recompensa
            // Only the date is formatted; the other values are joined as they are, so a null value
            // would read as the word null after its label.
            dateText.text = "Fecha: " + EcarUtil.formatIsoDate(complaint.fechaHecho)
            placeText.text = "Lugar: " + complaint.lugarHecho
            contactText.text = "Contacto: " + complaint.contactoNombre
            phoneText.text = "Teléfono: " + complaint.contactoTelefono
            detailText.text = "Detalle: " + complaint.detalle1

            // If photos is null the pager's adapter is set to null, which also drops the adapter
            // left over from this holder's previous complaint.
            val adapter = complaint.photos?.let { PhotoAdapter(it) }
            photosPager.adapter = adapter

            // A new mediator is attached on every bind that has photos; the tabs follow the
            // pager's current adapter, and with no photos the tabs are cleared.
            if (adapter != null) {
                TabLayoutMediator(
                    itemView.findViewById(R.id.tabs_indicator),
                    photosPager,
                    NavFootInflater()
                ).attach()
            } else {
                itemView.findViewById<TabLayout>(R.id.tabs_indicator).removeAllTabs()
            }

            // State shared with the accordion header listener
            val handle = Ref.BooleanRef()

            // A new BooleanRef is made on each bind, so whatever the listener stores in it does
            // not carry over when the holder shows another complaint.
            accordionHeader.setOnClickListener(AccordionClickListener(1, handle, holder))
            // Each bind replaces the earlier listeners, so a click acts on the complaint that is
            // shown now.
            shareButton.setOnClickListener(ShareClickListener(holder, this@ComplaintAdapter, complaint))

            itemView.setOnClickListener(ComplaintClickListener(1, this@ComplaintAdapter, complaint))
        }
    }

    override fun getItemCount(): Int = complaints.size

    class ComplaintViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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
