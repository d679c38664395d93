/*
 * Builds the history screen by hand from the inflated drawer layout and gets a HistorialViewModel
 * through a factory that supplies SearchHistoryRepositoryImpl. loadAllHistory reads the whole list
 * on an IO coroutine inside a liveData builder, and HistorySuccessHandler receives each Resource
 * it emits.
 */
package pe.quavenia.ecar.ui.presentation.activity.history

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.about.ui.NavigationClickListener
import app.binding.ListToolbarBinding
import app.binding.NavDrawerSecondaryBinding
import app.history.HistorialViewModel
import app.history.HistorySuccessHandler
import app.history.loadAllHistory
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import repository.SearchHistoryRepositoryImpl

/**
 * The local search history, newest first: a plate or DNI entry reopens the main screen with that
 * value searched, an ECar GO entry shows its saved results.
 */
class HistorialActivity : BaseActivity() {

    lateinit var binding: NavDrawerSecondaryBinding
    lateinit var viewModel: HistorialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's root must be a DrawerLayout, or this cast throws; it is inflated without a
        // parent and attached only by setContentView below.
        val root = layoutInflater.inflate(R.layout.activity_historial, null) as DrawerLayout
        val toolbar = root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The same toolbar view goes into both the inner and the outer binding.
        binding = NavDrawerSecondaryBinding(root, ListToolbarBinding(root, root.findViewById(R.id.lv_historial), toolbar), toolbar)
        setContentView(root)
        logScreen("HistorialActivity")
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(2, this))

        // A factory is needed because the view model takes a repository; the provider keeps the
        // instance across recreation, so the initializer runs only when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { HistorialViewModel(SearchHistoryRepositoryImpl()) }
        })[HistorialViewModel::class.java]
        val handler = HistorySuccessHandler(this)
        // The block starts once the observer is active; a new liveData is built in each onCreate,
        // so a recreated screen reads the history again.
        liveData<Resource<List<SearchHistory>>>(Dispatchers.IO) { loadAllHistory(viewModel, this@HistorialActivity) }
            .observe(this, Observer { handler(it) })
    }
}
