package pe.quavenia.ecar.ui.presentation.activity.promotions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.complaints.PromoAdapter
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import listeners.ActivityClickListener
import org.json.JSONObject

/**
 * Promotions screen: the promotions banner (PromoAdapter); a tap on a promotion is recorded as an
 * event, and the back arrow leaves the screen.
 */
class PromotionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotions)
        logScreen("PromotionsActivity")
        requireViewById<View>(R.id.iv_back).setOnClickListener(ActivityClickListener(this, 0))
        val list = requireViewById<RecyclerView>(R.id.rv_promotions)
        // A RecyclerView draws no items until it has a layout manager.
        list.layoutManager = LinearLayoutManager(this)
        // The tapped promotion's id is sent as {"id": ...} under the event name "Promo".
        list.adapter = PromoAdapter { trackEvent(JSONObject().put("id", it), "Promo") }
    }
}
