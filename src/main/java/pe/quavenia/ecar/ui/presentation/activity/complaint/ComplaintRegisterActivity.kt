/*
 * Collects a vehicle alert over three form steps and keeps up to three picked photos as Base64 PNG
 * strings, one field per slot. ImagePicker is started with the slot number (1 to 3) as its request
 * code, and onActivityResult scales the returned bitmap to fit 512 pixels, encodes it into that
 * slot and shows it. Filled slots are kept packed from the first one: deleteImage shifts later
 * photos down, and refreshImageViews then shows each delete link and the next empty slot only when
 * the slot before it is filled. The nested function classes let other code write chosen values
 * into the form or log picker events.
 */
package pe.quavenia.ecar.ui.presentation.activity.complaint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.ActivityClickListener
import app.ui.clicks.BaseActivity
import app.ui.clicks.NavigationClickListener
import com.centinel.ecar.R
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import app.complaint.ComplaintViewModel
import app.complaint.ContactShareCheckListener
import app.complaint.RewardCheckedListener
import java.io.ByteArrayOutputStream
import java.util.Locale
import logging.AppLogger
import navigation.NavFootInflater
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import alert.render.CurrencyTextWatcher
import alert.render.EcarUtil
import app.binding.ContentToolbarBinding
import factory.EcarV3ViewModelFactory
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

class ComplaintRegisterActivity : BaseActivity() {
    /**
     * Root binding whose layoutContent holds contentStep1 to contentStep3; the nested setters
     * reach through it, so it must be inflated before any of them runs.
     */
    lateinit var binding: ContentToolbarBinding
    lateinit var viewModel: ComplaintViewModel
    /**
     * Base64 text of slot 1's photo, where the empty string means the slot is empty;
     * refreshImageViews and deleteImage use isEmpty as the only filled test.
     */
    var base64Image1: String = ""
    var base64Image2: String = ""
    var base64Image3: String = ""

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Built when the activity is constructed, and this one instance is attached to every view
     * registered in init.
     */
    val clickListener = ActivityClickListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init reads binding.toolbar and the step views, so it has to come after inflation and
        // setContentView.
        init()

        registerScreen("ComplaintRegisterActivity")

        title = "Alerta ECar"

        // Default values shown before the user picks; VehicleTypeSetter and ComplaintTypeSetter
        // overwrite these same fields.
        binding.layoutContent.contentStep1.etComplaintTypeVehicle.setText("AUTO")
        binding.layoutContent.contentStep3.etComplaintType.setText("VEHICULO ROBADO")

        val apiService = ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service)
        val factory = EcarV3ViewModelFactory(apiService)
        // ViewModelProvider returns the same ComplaintViewModel for this activity across
        // configuration changes, and the factory is only used the first time to pass in the API
        // helper.
        viewModel = ViewModelProvider(this, factory).get(ComplaintViewModel::class.java)
    }

    fun init() {
        setSupportActionBar(binding.toolbar)

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer toggle hides the soft keyboard each time the drawer finishes opening or
        // closing.
        val toggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                EcarUtil.hideKeyboard(this@ComplaintRegisterActivity)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                EcarUtil.hideKeyboard(this@ComplaintRegisterActivity)
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Menu item selection is handled by the activity itself.
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colors.
        navigationView.itemIconTintList = null
        val headerView = navigationView.getHeaderView(0)
        val tvEcarUser = headerView.findViewById<View>(R.id.tv_ecar_user) as TextView

        // The footer is bound with the current user name, and sign-out is routed through
        // NavigationClickListener.
        with(NavFootInflater.bindFooter(userName, tvEcarUser, navigationView, R.id.nav_foot)) {
            findViewById<MaterialButton>(R.id.btn_signout).setOnClickListener(
                NavigationClickListener(this@ComplaintRegisterActivity, 1))
            findViewById<TextView>(R.id.tv_version_app).text = "Versión : 4.3.1"
        }

        with(binding) {
            // Plate search, photo slots, delete links, save button and the type and date fields
            // all share the same click listener.
            layoutContent.contentStep1.ivSearchPlate.setOnClickListener(clickListener)
            layoutContent.contentStep3.ivImage1.setOnClickListener(clickListener)
            layoutContent.contentStep3.ivImage2.setOnClickListener(clickListener)
            layoutContent.contentStep3.ivImage3.setOnClickListener(clickListener)
            layoutContent.contentStep3.tvDeleteImage1.setOnClickListener(clickListener)
            layoutContent.contentStep3.tvDeleteImage2.setOnClickListener(clickListener)
            layoutContent.contentStep3.tvDeleteImage3.setOnClickListener(clickListener)
            layoutContent.btnComplaintSave.setOnClickListener(clickListener)
            layoutContent.contentStep3.etComplaintType.setOnClickListener(clickListener)
            layoutContent.contentStep1.etComplaintTypeVehicle.setOnClickListener(clickListener)
            layoutContent.contentStep3.etComplaintDate.setOnClickListener(clickListener)
            layoutContent.contentStep3.etComplaintDetails

            // The reward switch drives the reward input fields through RewardCheckedListener.
            layoutContent.contentStep3.swComplaintReward.setOnCheckedChangeListener(
                RewardCheckedListener(
                    layoutContent.contentStep3.tiComplaintReward,
                    layoutContent.contentStep3.etComplaintReward
                )
            )
            // Amounts typed into the reward field are formatted for the Spanish (Peru) locale.
            layoutContent.contentStep3.etComplaintReward.addTextChangedListener(
                CurrencyTextWatcher(
                    layoutContent.contentStep3.etComplaintReward,
                    Locale("es", "pe")
                )
            )
            // Set after the watcher is attached, so this starting value also passes through
            // CurrencyTextWatcher.
            layoutContent.contentStep3.etComplaintReward.setText("S/0.00")
            layoutContent.contentStep2.cbContactShare.setOnCheckedChangeListener(
                ContactShareCheckListener(
                    this@ComplaintRegisterActivity,
                    layoutContent.contentStep2.cbContactShare
                )
            )
            // Each delete link gets its own SpannableString underlined from 0 to its full length.
            val underlineContentHeadImage1: SpannableString = SpannableString("Eliminar").apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            layoutContent.contentStep3.tvDeleteImage1.text = underlineContentHeadImage1

            val underlineContentHeadImage2: SpannableString = SpannableString("Eliminar").apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            layoutContent.contentStep3.tvDeleteImage2.text = underlineContentHeadImage2

            val underlineContentHeadImage3: SpannableString = SpannableString("Eliminar").apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            layoutContent.contentStep3.tvDeleteImage3.text = underlineContentHeadImage3
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with request code 1, 2 or 3 changes a slot; other request codes return
        // without any message, a picker error shows its text or a fallback, and any other result
        // shows "Cancelado".
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri: Uri = data?.data!!
                val imageView: ImageView = when (requestCode) {
                    1 -> binding.layoutContent.contentStep3.ivImage1
                    2 -> binding.layoutContent.contentStep3.ivImage2
                    3 -> binding.layoutContent.contentStep3.ivImage3
                    else -> return
                }
                val selectedBmp: Bitmap =
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                val bmp = selectedBmp

                val originalWidth = bmp.width
                val originalHeight = bmp.height

                // Calcular la nueva dimensión manteniendo la relación de aspecto
                val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
                val maxSize = 512
                val newWidth: Int
                val newHeight: Int

                if (aspectRatio > 1) { // Imagen más ancha que alta
                    newWidth = maxSize
                    newHeight = (maxSize / aspectRatio).toInt()
                } else { // Imagen más alta que ancha
                    newWidth = (maxSize * aspectRatio).toInt()
                    newHeight = maxSize
                }

                val resizedBitmap = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true)
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val b: ByteArray = baos.toByteArray()
                // NO_WRAP keeps the encoded text on one line with no line breaks.
                val base64Image = Base64.encodeToString(b, Base64.NO_WRAP)
                AppLogger.log("Base64: $base64Image")
                base64Image?.let {
                    // The request code picks the slot, matching the index passed to
                    // openImagePicker.
                    when (requestCode) {
                        1 -> base64Image1 = it
                        2 -> base64Image2 = it
                        3 -> base64Image3 = it
                    }
                }
                // The view shows the scaled bitmap, the same one that was encoded.
                imageView.setImageBitmap(resizedBitmap)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                // Filling a slot reveals its delete link and the next empty slot.
                refreshImageViews()
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(
                    this,
                    ImagePicker.getError(data) ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                Toast.makeText(this, "Cancelado", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /** After a saved alert: back to the main screen, leaving the screens opened over it. */
    fun navigateToHome() {
        startActivity(Intent(this, IntegratedQueryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * Removes the photo at the given slot and shifts later photos down so that filled slots stay
     * contiguous; with A, B and C filled, deleting slot 1 leaves B, C and an empty slot 3.
     */
    fun deleteImage(index: Int) {
        when (index) {
            1 -> {
                if (base64Image2.isNotEmpty()) {
                    // The order matters: each drawable is copied from its neighbour before that
                    // neighbour is reset to the add icon.
                    base64Image1 = base64Image2
                    binding.layoutContent.contentStep3.ivImage1.setImageDrawable(
                        binding.layoutContent.contentStep3.ivImage2.drawable
                    )

                    base64Image2 = base64Image3
                    binding.layoutContent.contentStep3.ivImage2.setImageDrawable(
                        binding.layoutContent.contentStep3.ivImage3.drawable
                    )

                    base64Image3 = ""
                    binding.layoutContent.contentStep3.ivImage3.setImageResource(R.drawable.add_image_icon)
                } else if (base64Image3.isNotEmpty()) {
                    // Slot 2 is empty but slot 3 is filled, so slot 3 moves straight to slot 1.
                    base64Image1 = base64Image3
                    binding.layoutContent.contentStep3.ivImage1.setImageDrawable(
                        binding.layoutContent.contentStep3.ivImage3.drawable
                    )
                    base64Image2 = ""
                    binding.layoutContent.contentStep3.ivImage2.setImageResource(R.drawable.add_image_icon)

                    base64Image3 = ""
                    binding.layoutContent.contentStep3.ivImage3.setImageResource(R.drawable.add_image_icon)
                } else {
                    // Only slot 1 was filled, so it is just cleared.
                    base64Image1 = ""
                    binding.layoutContent.contentStep3.ivImage1.setImageResource(R.drawable.add_image_icon)
                }
            }
            2 -> {
                // Slot 3 moves down into slot 2, or slot 2 is cleared when slot 3 is empty.
                if (base64Image3.isNotEmpty()) {
                    base64Image2 = base64Image3
                    binding.layoutContent.contentStep3.ivImage2.setImageDrawable(
                        binding.layoutContent.contentStep3.ivImage3.drawable
                    )

                    base64Image3 = ""
                    binding.layoutContent.contentStep3.ivImage3.setImageResource(R.drawable.add_image_icon)
                } else {
                    base64Image2 = ""
                    binding.layoutContent.contentStep3.ivImage2.setImageResource(R.drawable.add_image_icon)
                }
            }
            3 -> {
                base64Image3 = ""
                binding.layoutContent.contentStep3.ivImage3.setImageResource(R.drawable.add_image_icon)
            }
        }
        // Hides the delete links and the slots that follow the first empty one.
        refreshImageViews()

        // This toast is shown even when the index matched none of the cases.
        Toast.makeText(this, "Imagen eliminada.", Toast.LENGTH_SHORT).show()
    }

    /**
     * The request code is the slot number that onActivityResult later reads; cropping is enabled,
     * and gallery picks are limited to PNG and JPEG MIME types.
     */
    fun openImagePicker(requestCode: Int) {
        AppLogger.log("Abrir ImagePicker para índice $requestCode")
        ImagePicker.with(this)
            .setImageProviderInterceptor(ImageProviderLogger)
            .setDismissListener(DismissLogger)
            .crop()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .start(requestCode)
    }

    /**
     * ivImage1 is never hidden here. Slot 2 shows once slot 1 is filled, and slot 3 once slot 2 is
     * filled; with only slot 1 filled, delete link 1 and an empty ivImage2 are visible, while
     * ivImage3 and its link stay hidden.
     */
    fun refreshImageViews() {
        with(binding) {
            // Image 1
            layoutContent.contentStep3.tvDeleteImage1.visibility =
                if (base64Image1.isEmpty()) View.GONE else View.VISIBLE
            layoutContent.contentStep3.ivImage2.visibility =
                if (base64Image1.isEmpty()) View.GONE else View.VISIBLE

            // Image 2
            layoutContent.contentStep3.tvDeleteImage2.visibility =
                if (base64Image2.isEmpty()) View.GONE else View.VISIBLE
            layoutContent.contentStep3.ivImage3.visibility =
                if (base64Image2.isEmpty()) View.GONE else View.VISIBLE

            // Image 3
            layoutContent.contentStep3.tvDeleteImage3.visibility =
                if (base64Image3.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Function object that writes the chosen vehicle type into the step 1 field of the given
     * activity.
     */
    class VehicleTypeSetter(private val activity: ComplaintRegisterActivity) : (String) -> Unit {
        override fun invoke(selectedVehicleType: String) {
            activity.binding.layoutContent.contentStep1.etComplaintTypeVehicle.setText(selectedVehicleType)
        }
    }

    /**
     * Function object that writes the chosen complaint type into the step 3 field.
     */
    class ComplaintTypeSetter(private val activity: ComplaintRegisterActivity) :
        (String) -> Unit {
        override fun invoke(selectedType: String) {
            activity.binding.layoutContent.contentStep3.etComplaintType.setText(selectedType)
        }
    }

    /**
     * Logs the name of the ImageProvider chosen in the picker.
     */
    object ImageProviderLogger : (ImageProvider) -> Unit {
        override fun invoke(imageProvider: ImageProvider) {
            Log.d("ImagePicker", "Selected ImageProvider: ${imageProvider.name}")
        }
    }

    /**
     * Logs when the picker's chooser is dismissed.
     */
    object DismissLogger : () -> Unit {
        override fun invoke() {
            Log.d("ImagePicker", "onDismiss")
        }
    }
}
