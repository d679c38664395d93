/*
 * Renders a vehicle alert card as a bitmap. It picks a background drawable by alert type, copies
 * it onto a mutable ARGB_8888 canvas, and then draws text from top to bottom. A single running
 * startY carries the vertical position through every block, so the blocks must be drawn in order,
 * and each one advances startY by its own height. Sizes are written for a 1080-pixel-wide design
 * and multiplied by scale to fit the real drawable width. The date string is parsed along the way,
 * so malformed input ends the call with ParseException.
 */
package alert.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object AlertImage {
    @JvmStatic
    @Throws(ParseException::class)
    fun createAlertImage(
        baseActivity: BaseActivity,
        placa: String,
        marca: String,
        modelo: String,
        ano: String,
        color: String,
        fechaRobo: String,
        lugarSuceso: String,
        contacto: String,
        tipoAlerta: String
    ): Bitmap {
        // Matching is exact and case-sensitive. Any other alert type gets the logo drawable here
        // and a generic sentence further down.
        val res = when (tipoAlerta) {
            "VEHICULO ROBADO" -> R.drawable.alerta_de_robo
            "VEHICULO CON CAPTURA" -> R.drawable.alerta_de_captura
            "VEHICULO SOSPECHOSO" -> R.drawable.vehiculo_sospechoso
            else -> R.drawable.logo_ecar_nuevo
        }

        val baseBitmap = BitmapFactory.decodeResource(baseActivity.resources, res)
        val scaledBitmap =
            Bitmap.createScaledBitmap(baseBitmap, baseBitmap.width, baseBitmap.height, true)
        // A new bitmap is created because Canvas can only draw into a mutable bitmap, and a
        // decoded resource may be immutable.
        val resultBitmap =
            Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

        // For example, a drawable decoded 2160 pixels wide gives scale 2, so the text is 86 px and
        // the margin is 60 px. At 1080 wide, every value is used as written.
        val scale = scaledBitmap.width / 1080.toFloat()
        val textSize = 43f * scale
        val baseMargin = 30f * scale
        val baseStartYText1 = 160f * scale
        val baseSpacing = 50f * scale
        val finalSpacing = 40f * scale
        val spacingParagraphs = 45f * scale

        // Configurar el pincel para el texto
        val paintTextBold = Paint().apply {
            this.color = Color.argb(255, 50, 66, 97)
            this.textSize = textSize
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }

        val paintTextNormal = Paint().apply {
            this.color = Color.argb(255, 50, 66, 97)
            this.textSize = textSize
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }

        // Blocks drawn through StaticLayout take startY as their top edge, whereas drawText takes
        // it as the text baseline. The first block starts at 200 * scale.
        var startY = baseStartYText1 + finalSpacing

        val texto = when (tipoAlerta) {
            "VEHICULO ROBADO" -> "El vehículo con placa ${placa.uppercase(Locale.getDefault())} HA SIDO ROBADO."
            "VEHICULO CON CAPTURA" -> "El vehículo con placa ${placa.uppercase(Locale.getDefault())} HA SIDO CAPTURADO."
            "VEHICULO SOSPECHOSO" -> "El vehículo con placa ${placa.uppercase(Locale.getDefault())} ES SOSPECHOSO."
            else -> "Alerta desconocida para el vehículo con placa ${placa.uppercase(Locale.getDefault())}."
        }

        val pTextoPaint = TextPaint(paintTextBold)
        val pTextPaint = TextPaint(paintTextNormal)

        // Descripción
        val pTexto = StaticLayout.Builder.obtain(texto, 0, texto.length, pTextoPaint, (canvas.width - 250 * scale).toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f).build()

        // save and restore undo the translate, so the drawText calls that follow still use
        // absolute coordinates.
        canvas.save()
        canvas.translate(baseMargin, startY)
        pTexto.draw(canvas)
        canvas.restore()

        // Moves past the wrapped headline plus two gaps, landing on the baseline of the details
        // header.
        startY += pTexto.height + finalSpacing + finalSpacing

        // Detalles del Vehículo
        canvas.drawText("DETALLES DEL VEHÍCULO:", baseMargin, startY, paintTextBold)
        startY += baseSpacing
        canvas.drawText("MARCA:", baseMargin, startY, paintTextBold)
        // Each value is placed to the right of its label by a fixed scaled offset, chosen for that
        // label's width.
        canvas.drawText(marca.uppercase(Locale.getDefault()), baseMargin + (170f * scale), startY, paintTextNormal)

        startY += baseSpacing
        canvas.drawText("MODELO:", baseMargin, startY, paintTextBold)
        canvas.drawText(modelo.uppercase(Locale.getDefault()), baseMargin + (190f * scale), startY, paintTextNormal)

        startY += baseSpacing
        canvas.drawText("AÑO:", baseMargin, startY, paintTextBold)
        canvas.drawText(ano.uppercase(Locale.getDefault()), baseMargin + (115f * scale), startY, paintTextNormal)

        startY += baseSpacing
        canvas.drawText("COLOR:", baseMargin, startY, paintTextBold)
        canvas.drawText(color.uppercase(Locale.getDefault()), baseMargin + baseStartYText1, startY, paintTextNormal)

        startY += baseSpacing

        // Fecha
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // The quoted 'Z' is matched as a literal letter, so the time is read in the device's
        // default time zone. Text that does not fit the pattern throws ParseException out of this
        // method.
        val date = inputFormat.parse(fechaRobo)
        val formattedDate = date?.let { SimpleDateFormat("dd/MM/yyyy HH:mm'h'", Locale.getDefault()).format(it) } ?: ""

        startY += finalSpacing
        canvas.drawText("FECHA DE ROBO:", baseMargin, startY, paintTextBold)
        canvas.drawText(formattedDate, baseMargin + (350f * scale), startY, paintTextNormal)

        startY += baseSpacing

        // Lugar del Suceso
        canvas.drawText("LUGAR:", baseMargin, startY, paintTextBold)

        // The first-line indent of 160 * scale starts the place beside the LUGAR: label, while
        // wrapped lines return to the left margin.
        val spannableString = SpannableString(lugarSuceso)
        spannableString.setSpan(LeadingMarginSpan.Standard((baseStartYText1).toInt(), 0), 0, spannableString.length, 0)

        val pLugarSuceso =
            StaticLayout.Builder.obtain(spannableString, 0, spannableString.length, pTextPaint, (canvas.width - 200 * scale).toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 0.9f).build()
        canvas.save()
        // A layout draws from its top, so raising it by 45 * scale brings its first line level
        // with the label drawn at baseline startY.
        canvas.translate(baseMargin, startY - spacingParagraphs)
        pLugarSuceso.draw(canvas)
        canvas.restore()

        // Advances by the place block's height less a fixed 25 pixels, so the contact block starts
        // just below the last line of the place.
        startY += pLugarSuceso.height - 25f // Ajustar el espacio según el texto

        // Contacto
        val pContacto = StaticLayout.Builder.obtain("CONTACTO: ${contacto.uppercase(Locale.getDefault())}", 0, "CONTACTO: ${contacto.uppercase(Locale.getDefault())}".length, pTextoPaint, (canvas.width - 400 * scale).toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 0.9f).build()
        canvas.save()
        canvas.translate(baseMargin, startY)
        pContacto.draw(canvas)
        canvas.restore()

        return resultBitmap
    }
}
