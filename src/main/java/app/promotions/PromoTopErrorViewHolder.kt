package app.promotions

import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBaseBinding

/** Error row of the promotions banner. */
class PromoTopErrorViewHolder(val binding: DetailBaseBinding) : RecyclerView.ViewHolder(binding.root)
