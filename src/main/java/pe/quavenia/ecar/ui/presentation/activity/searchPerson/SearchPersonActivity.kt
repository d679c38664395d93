/*
 * Runs the person search screen inside a navigation drawer with a toolbar, wiring its buttons and
 * key handling and building three view models over separate REST helpers. onCreate inflates the
 * binding first, then init sets up the toolbar, drawer toggle and drawer footer, all of which
 * depend on that content view. After that it highlights the person tab, hides every result card
 * and attaches click and key listeners, and an incoming documentId extra is typed into the code
 * field and searched at once. showMessage lets other code switch the layoutCardLic card to its
 * not-found state with a message, and FunctionObserver wraps a lambda as a LiveData observer that
 * compares equal by its callback.
 */
package pe.quavenia.ecar.ui.presentation.activity.searchPerson

import alert.render.EcarUtil
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.PrimaryToolbarBinding
import app.searchperson.SearchKeyListener
import app.searchperson.SearchPersonEcarV3ViewModel
import app.searchperson.SearchPersonViewModel
import app.integrated.query.PersonSearch2ViewModel
import app.ui.clicks.BaseActivity
import app.vehicle.query.PersonSearchClickListener
import app.vehicle.query.ToolbarClickListener
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import factory.EcarV3ViewModelFactory
import factory.PersonRepositoryFactory
import factory.VehicleRepositoryFactory
import kotlin.jvm.internal.FunctionAdapter
import navigation.NavFootInflater
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.ApiHelper3
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import clicks.ClickListener
import listeners.ActionListener
import listeners.ActivityClickListener
import listeners.DialogCloseListener

/**
 * BaseActivity supplies logScreen and userSession, and this activity is passed as the drawer's
 * navigation item listener in init.
 */
class SearchPersonActivity : BaseActivity() {
    /**
     * These view models are assigned in onCreate only after init runs, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchPersonViewModel
    lateinit var viewModel2: PersonSearch2ViewModel
    lateinit var viewEcarV3Model: SearchPersonEcarV3ViewModel
    lateinit var binding: PrimaryToolbarBinding

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static helper for code holding the activity: it hides the result card, shows the
         * not-found card and puts the message in its text, and a null message leaves the text
         * empty. The binding must already be inflated.
         */
        @JvmStatic
        fun showMessage(activity: SearchPersonActivity, message: String?) {
            activity.binding.include.layoutCardLic.carView.visibility = View.GONE
            activity.binding.include.layoutCardLic.noFoundCardView.visibility = View.VISIBLE
            activity.binding.include.layoutCardLic.responseText.text = message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, which reads the toolbar, and setContentView must run
        // before init's requireViewById lookups, which would otherwise throw.
        binding = PrimaryToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // Each view model is scoped to this activity and built by its own factory over a different
        // Retrofit service, so it is reused across configuration changes rather than recreated.
        viewModel = ViewModelProvider(
            this,
            PersonRepositoryFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(SearchPersonViewModel::class.java)

        viewModel2 = ViewModelProvider(
            this,
            VehicleRepositoryFactory(ApiHelper3(RetrofitBuilder.apiService3))
        ).get(PersonSearch2ViewModel::class.java)

        viewEcarV3Model = ViewModelProvider(
            this, EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        )[SearchPersonEcarV3ViewModel::class.java]

        logScreen("SearchPersonActivity")
        // Restarts the screen as this exact activity class when opened under another one
        if (SearchPersonActivity::class.java != javaClass) {
            highlightTab(binding.include.btnPerson, binding.include.btnVehicle)
            val intent = Intent(this, SearchPersonActivity::class.java)
            // finish() does not end onCreate, so the setup below still runs on this instance
            // before it is torn down.
            finish()
            startActivity(intent)
        }

        binding.include.btnVehicle.setOnClickListener(PersonSearchClickListener(1, this))
        highlightTab(binding.include.btnPerson, binding.include.btnVehicle)
        binding.include.etCode.requestFocus()
        // Every result card starts hidden, so nothing shows until a search fills it in.
        binding.include.layoutCardDni.dataLayout.visibility = View.GONE
        binding.include.layoutCardPapeleta.cardPapeleta.visibility = View.GONE
        binding.include.layoutCardRewards.cardFound.visibility = View.GONE
        binding.include.layoutCardRewards.cardNotFound.visibility = View.GONE
        binding.include.layoutCardRedam.notFoundLayout.visibility = View.GONE
        binding.include.layoutCardRedam.resultLayout.visibility = View.GONE
        binding.include.tvShowCurrentPlan.visibility = View.GONE

        binding.include.ivSettings.setOnClickListener(ToolbarClickListener(2, this))

        // This listener is attached before the extras check below, so the programmatic
        // performClick reaches it.
        binding.include.btnSearch.setOnClickListener(ClickListener(this, 1))

        binding.include.btnShare.setOnClickListener(ActivityClickListener(this, 1))
        binding.include.whatsappButton.setOnClickListener(ActionListener(this, 1))

        binding.include.layoutCardLic.carView.visibility = View.GONE
        binding.include.layoutCardLic.noFoundCardView.visibility = View.GONE


        val extras = intent.extras
        if (extras != null) {
            // getString returns null when the key is missing, in which case setText clears the
            // field and the search still fires.
            val searchedNumber = extras.getString("documentId")
            binding.include.etCode.setText(searchedNumber)
            binding.include.btnSearch.performClick()
        }

        binding.include.etCode.setOnKeyListener(SearchKeyListener(this))
    }

    fun init() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        // requireViewById throws instead of returning null when the id is absent from the content
        // view.
        val drawerLayout: DrawerLayout = requireViewById(R.id.drawer_layout)
        // The subclassed toggle hides the soft keyboard whenever the drawer finishes opening or
        // closing.
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                EcarUtil.hideKeyboard(this@SearchPersonActivity)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                EcarUtil.hideKeyboard(this@SearchPersonActivity)
            }
        }

        drawerLayout.addDrawerListener(toggle)
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        toggle.syncState()

        val navView: NavigationView = requireViewById(R.id.nav_view)
        navView.setNavigationItemSelectedListener(this)
        // Clearing the tint lets the menu icons keep their own colours.
        navView.itemIconTintList = null
        // Index 0 is the first header view, so the drawer layout must declare at least one header,
        // or this returns null and the lookup below fails.
        val headerView: View = navView.getHeaderView(0)
        val tvEcarUser: TextView = headerView.requireViewById(R.id.tv_ecar_user)
        val viewFoot: View = NavFootInflater.inflate(
            userSession,
            tvEcarUser,
            navView,
            R.id.nav_foot
        )
        val btnSignOut: MaterialButton =
            viewFoot.requireViewById(R.id.btn_signout)
        btnSignOut.setOnClickListener(DialogCloseListener(this, 1))
        val tvVersionApp: TextView =
            viewFoot.requireViewById(R.id.tv_version_app)
        // The version label is the app_version string resource formatted with a literal version
        // string.
        tvVersionApp.text = getString(R.string.app_version, "4.3.1")
    }

    fun highlightTab(selectedButton: MaterialButton, otherButton: MaterialButton) {
        // The tint of the selected button is compared against a fresh ColorStateList built from
        // the primary colour.
        if (selectedButton.backgroundTintList == ColorStateList.valueOf(getColor(R.color.colorPrimary))) {
            // Already selected, do nothing
            return
        }

        // Update selected button styling
        selectedButton.setBackgroundColor(getColor(R.color.colorPrimary))
        selectedButton.setTextColor(Color.WHITE)
        // Clearing the stroke colour removes the outline from the selected button, while the other
        // button gets a primary-coloured outline.
        selectedButton.strokeColor = null

        // Update other button to outlined style
        otherButton.setBackgroundColor(Color.TRANSPARENT)
        otherButton.setTextColor(getColor(R.color.colorPrimary))  // Primary color for text
        otherButton.strokeColor = ColorStateList.valueOf(
            getColor(
                R.color.colorPrimary
            )
        )
        // MaterialButton stroke widths are in pixels, so 4 means four pixels whatever the screen
        // density.
        otherButton.strokeWidth = 4
    }

    /**
     * Adapts a lambda into a LiveData Observer. Because equals and hashCode depend only on the
     * callback, two wrappers around the same lambda instance count as one entry in any map or set
     * keyed by observer.
     */
    class FunctionObserver<T>(val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(result: T) {
            callback(result)
        }

        override fun getFunctionDelegate(): (T) -> Unit = callback

        /**
         * This is equal only to another Observer that is also a FunctionAdapter whose delegate
         * equals this callback. Lambdas compare by identity, so a separate lambda with the same
         * body is not equal.
         */
        override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter
                && callback == other.getFunctionDelegate())

        override fun hashCode() = callback.hashCode()
    }
}
