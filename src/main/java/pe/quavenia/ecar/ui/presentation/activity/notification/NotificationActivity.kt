/*
 * Shows the locally stored notifications: onCreate builds the binding from the inflated drawer
 * layout, then a lifecycle coroutine reads them through NotificationRepository off the main thread
 * and sets a NotificationAdapter on the list.
 */
package pe.quavenia.ecar.ui.presentation.activity.notification

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.binding.ListToolbarBinding
import app.complaints.NotificationAdapter
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.NotificationRepository

/**
 * The notification inbox: the notifications stored on the device, newest first, with their links
 * clickable.
 */
class NotificationActivity : BaseActivity() {

    lateinit var binding: ListToolbarBinding
    /**
     * Built along with the activity, before onCreate; this screen uses only its local read, which
     * takes the context on each call.
     */
    private val repository = NotificationRepository(ApiHelper(RetrofitBuilder.apiService))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_notification, null) as DrawerLayout
        binding = ListToolbarBinding(root, root.findViewById(R.id.lv_notification), root.findViewById(R.id.toolbar))
        setContentView(root)
        logScreen("NotificationActivity")
        binding.toolbar.setNavigationOnClickListener { goBack() }

        // The coroutine is cancelled if the screen is destroyed during the read, and then no
        // adapter is set.
        lifecycleScope.launch {
            // The read runs on the IO dispatcher; the next line is back on the main thread.
            val notifications = withContext(Dispatchers.IO) { repository.getAllLocal(this@NotificationActivity) }
            binding.listView.adapter = NotificationAdapter(this@NotificationActivity, notifications)
        }
    }

    /** Toolbar back arrow. */
    fun goBack() = navigateBack()
}
