package app.promotions

import androidx.recyclerview.widget.RecyclerView
import app.binding.BenefitBaseBinding

/** Row of the top promotion; [onItemClick] gets the promotion's key when the row is tapped. */
class PromoTopViewHolder(
    val binding: BenefitBaseBinding,
    val onItemClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root)
