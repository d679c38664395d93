/*
 * Shows promotion content in a RecyclerView with two row kinds, a promo entry and an error entry,
 * chosen by the PromoTopContent subtype. getItemViewType returns a layout id for the subtype.
 * onCreateViewHolder maps that id back to the matching binding and holder, and onBindViewHolder
 * casts the item at the same index to the subtype its holder expects. The list starts with a
 * single PromoTop(0) entry, and this class never changes it.
 */
package app.complaints

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.centinel.ecar.R

import app.binding.BenefitBaseBinding as ItemPromoTopBinding
import app.binding.DetailBaseBinding as ItemPromoTopErrorBinding
import app.promotions.PromoTopClickListener
import app.promotions.PromoTopContent
import app.promotions.PromoTopErrorViewHolder
import app.promotions.PromoTopViewHolder

class PromoAdapter(
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<PromoTopContent>(
        PromoTopContent.PromoTop(0)
    )

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when is an exhaustive expression over the subtypes, so a new subtype fails to
        // compile here until it gets a view type, and it also needs a holder and a bind branch.
        return when (items[position]) {
            is PromoTopContent.PromoTop -> {
                R.layout.item_promo_top
            }
            is PromoTopContent.PromoTopError -> {
                R.layout.item_promo_top_error
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_promo_top -> {
                val itemPromoTopBinding = ItemPromoTopBinding.inflate(layoutInflater, parent, false)
                return PromoTopViewHolder(itemPromoTopBinding, onItemClick)
            }
            R.layout.item_promo_top_error -> {
                val itemPromoTopErrorBinding =
                    ItemPromoTopErrorBinding.inflate(layoutInflater, parent, false)
                return PromoTopErrorViewHolder(itemPromoTopErrorBinding)
            }
            else ->
                throw IllegalStateException(
                    "Unknown viewType $viewType"
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is PromoTopViewHolder -> {
                val promoTopContent = items[index] as PromoTopContent.PromoTop
                with(holder.binding) {
                    promoTop = promoTopContent
                }
                // The click listener is rebuilt with the current holder and content on every bind.
                holder.binding.root.setOnClickListener(PromoTopClickListener(holder, promoTopContent))
            }
            is PromoTopErrorViewHolder -> {
                val detailError = items[index] as PromoTopContent.PromoTopError
                with(holder.binding) {
                    // The error detail is bound only when textId is non-zero and resolves to a
                    // non-empty string; otherwise the binding keeps whatever detail it already
                    // had.
                    if (detailError.textId != 0) {
                        val message = root.context.getString(detailError.textId)
                        if (message.isNotEmpty()) {
                            detail = detailError
                        }
                    }
                }
            }
        }
    }

}
