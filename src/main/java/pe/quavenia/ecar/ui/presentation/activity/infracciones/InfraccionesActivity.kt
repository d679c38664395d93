/*
 * Wires the infractions screen: the view model's resultado LiveData feeds
 * InfraccionesResourceHandler, which works on the adapter, while the tab listener and the search
 * watcher get the activity as their target.
 */
package pe.quavenia.ecar.ui.presentation.activity.infracciones

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.InfraccionesBinding
import app.ui.clicks.BaseActivity
import infracciones.InfraccionesAdapter
import infracciones.InfraccionesResourceHandler
import infracciones.InfraccionesSearchWatcher
import infracciones.InfraccionesTabListener
import infracciones.InfraccionesViewModel

/**
 * Traffic-infraction catalogue: the seeded table filtered by the type tabs and the code search;
 * the view model's result drives the status text, the list and the empty text.
 */
class InfraccionesActivity : BaseActivity() {

    lateinit var binding: InfraccionesBinding
    lateinit var infraccionViewModel: InfraccionesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfraccionesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logScreen("InfraccionesActivity")
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // No factory is given, so the default one creates the view model, and the provider keeps
        // it across recreation.
        infraccionViewModel = ViewModelProvider(this)[InfraccionesViewModel::class.java]
        val adapter = InfraccionesAdapter()
        binding.recyclerView.adapter = adapter
        // The adapter is set on the list before the handler gets it, so whatever the handler
        // passes on lands in the list on screen.
        val handler = InfraccionesResourceHandler(this, adapter)
        infraccionViewModel.resultado.observe(this) { handler(it) }
        binding.tabLayout.addOnTabSelectedListener(InfraccionesTabListener(binding.tabTitle, this))
        binding.searchText.addTextChangedListener(InfraccionesSearchWatcher(this))
    }
}
