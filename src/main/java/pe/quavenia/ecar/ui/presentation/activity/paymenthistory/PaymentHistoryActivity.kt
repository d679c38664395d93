package pe.quavenia.ecar.ui.presentation.activity.paymenthistory

import android.os.Bundle
import android.view.View
import app.ui.clicks.BaseActivity
import clicks.ClickListener
import com.centinel.ecar.R

/**
 * Payment history screen. The backend offers no payment list (PaymentHistoryRepository declares
 * nothing), so it shows its empty state; the back arrow leaves it.
 */
class PaymentHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_history)
        logScreen("PaymentHistoryActivity")
        // requireViewById throws instead of returning null if the layout loses iv_back, so a
        // broken layout fails on open.
        requireViewById<View>(R.id.iv_back).setOnClickListener(ClickListener(this, 0))
    }
}
