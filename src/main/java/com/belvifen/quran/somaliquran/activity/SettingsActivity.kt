/*
 * Settings screen that loads every saved option into its controls and then hands control of
 * changes to the listener classes. attachBaseContext first applies the language from the default
 * preferences, then onCreate picks a theme from the "APPLICATION" preferences before inflating the
 * layout, because a theme has to be set before any view is created. Each control gets its stored
 * value before its listener is attached, so loading the screen does not fire the listeners. Each
 * listener gets this activity and an integer index.
 */
package com.belvifen.quran.somaliquran.activity

import app.settings.AppSettings
import app.ui.listeners.SettingsCheckListener
import app.ui.listeners.SettingsClickListener
import app.ui.listeners.SettingsSwitchListener
import app.ui.listeners.SettingsSeekBarListener
import app.databinding.SettingsBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import util.wrapLocale
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.belvifen.quran.somaliquran.R
import androidx.appcompat.app.AppCompatActivity
import helpers.ActivityHelper
import java.util.Locale

class SettingsActivity: AppCompatActivity() {

    companion object {
        /**
         * Default primary-color index. It is also added to each font size read below, where, being
         * zero, it leaves the value unchanged.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: SettingsBinding

    lateinit var applicationData: AppSettings

    /**
     * Activity-result callbacks have to be registered before the activity is started, and
     * registering in the initializer meets that. Results go to a SettingsSwitchListener with index
     * 0.
     */
    init {
        // Register the callback for results of started activities
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsSwitchListener(this, 0))
    }
    /**
     * Runs before onCreate, so resources resolve in the stored language. That language is read
     * from the default preferences file, not from "APPLICATION", and falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        val lang = prefs.getString("LANGUAGE", "en")
        val locale = Locale(lang!!)
        val context = newBase.wrapLocale(locale)
        super.attachBaseContext(context)
    }

    /**
     * The helper's refresh runs after the default back handling and before the activity is
     * explicitly finished.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityHelper.refresh(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dark flag picks the dark or light style family, and PRIMARY_COLOR 0, 1 or 2 picks
        // green, blue or purple. Any other index sets no style, which leaves the manifest theme in
        // place.
        if (getSharedPreferences("APPLICATION", MODE_PRIVATE).getBoolean("DARK_THEME", false)){
            when (getSharedPreferences("APPLICATION", MODE_PRIVATE).getInt("PRIMARY_COLOR", DEFAULT_INDEX)){
                0 -> setTheme(R.style.AppTheme_Dark_Green)

                1 -> setTheme(R.style.AppTheme_Dark_Blue)

                2 -> setTheme(R.style.AppTheme_Dark_Purple)

                else -> {}
            }
        }else{
            when (getSharedPreferences("APPLICATION", MODE_PRIVATE).getInt("PRIMARY_COLOR", DEFAULT_INDEX)){
                0 -> setTheme(R.style.AppTheme_Light_Green)

                1 -> setTheme(R.style.AppTheme_Light_Blue)

                2 -> setTheme(R.style.AppTheme_Light_Purple)

                else -> {}
            }
        }

        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper(this)

        (findViewById<View>(R.id.settingsView) as RelativeLayout).let{ ActivityHelper.setupLayout(it, this)}
        ActivityHelper.refresh(this)

        // Clips each button's drawing to its view outline, so content stays inside the background
        // shape.
        binding.themeButton.clipToOutline = true
        binding.button3.clipToOutline = true
        binding.button4.clipToOutline = true
        binding.button5.clipToOutline = true
        binding.button1.clipToOutline = true

        //Click on button
        binding.themeButton.setOnClickListener(SettingsClickListener(this, 0))

        // The reads below cast applicationData.context back to SettingsActivity, so they depend on
        // it being this activity. Otherwise the cast throws.
        applicationData = AppSettings(13, this)

        //When Any Button Clicked
        binding.button1.setOnClickListener(SettingsClickListener(this, 1))
        binding.button2.setOnClickListener(SettingsClickListener(this, 2))

        //On dark Theme Switch
        binding.darkThemeSwitch.isChecked = (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getBoolean("DARK_THEME", false)
        // The switch already holds its stored value, so attaching the listener afterwards does not
        // trigger it for the initial state.
        binding.darkThemeSwitch.setOnCheckedChangeListener(SettingsCheckListener(this,1))

        // Show the check mark of the selected primary color
        binding.button3Check.visibility = View.GONE
        binding.button4Check.visibility = View.GONE
        binding.button5Check.visibility = View.GONE
        // All three check marks were hidden first, so at most one shows. An index outside 0..2
        // leaves none visible.
        when((applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getInt("PRIMARY_COLOR", DEFAULT_INDEX)){
            0 -> binding.button3Check.visibility = View.VISIBLE
            1 -> binding.button4Check.visibility = View.VISIBLE
            2 -> binding.button5Check.visibility = View.VISIBLE
        }
        binding.button3.setOnClickListener(SettingsClickListener(this, 3))
        binding.button4.setOnClickListener(SettingsClickListener(this, 4))
        binding.button5.setOnClickListener(SettingsClickListener(this, 5))

        // ARABIC_TYPE defaults to true, which selects the arabic_indic chip. False selects
        // western_arabic.
        var digitsChipId = R.id.arabic_indic
        if ((applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getBoolean("ARABIC_TYPE", true)) {
            digitsChipId = R.id.arabic_indic
        }else{
            digitsChipId = R.id.western_arabic
        }
        binding.mainSwitch.check(digitsChipId)
        binding.mainSwitch.setOnCheckedChangeListener(SettingsSwitchListener(this, 2))

        // The auto switch starts on with the section expanded. Any TRANSLATION value other than 3
        // (3 is also the default) collapses the section without animation and turns the switch
        // off.
        binding.autoSwitch.isChecked = true
        binding.expandableLayout.setExpanded(true, true)

        if ((applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getInt("TRANSLATION", 3) != 3) {
            binding.expandableLayout.setExpanded(false, false)
            binding.autoSwitch.isChecked = false
        }

        // This chip is checked whatever TRANSLATION holds.
        binding.translationChipGroup.check(R.id.chip_translation)
        binding.translationChipGroup.setOnCheckedChangeListener(SettingsSwitchListener(this, 1))
        binding.autoSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))

        binding.transliterationSwitch.isChecked = (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getBoolean("TRANSLITERATION", true)
        binding.transliterationSwitch.setOnCheckedChangeListener(SettingsCheckListener(this,2))

        // toInt truncates, so a stored 28.7f is shown as "28sp".
        val fontSize = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("FONT_SIZE", 28f).toInt()
        binding.fontSizeText.text = "${fontSize}sp"

        // Progress is (size − 16) / 2 with integer division. For example, 28 gives 12 / 2 = 6, 18
        // gives 2 / 2 = 1, and 17 gives 0. The two font sizes below use the same mapping with an
        // 18 default.
        var offset = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("FONT_SIZE", 28f).toInt() - 16
        binding.fontSizeSeekBar.progress = offset/2

        val transliterationSize = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("TRANSLITERATION_FONT_SIZE", 18f).toInt()
        binding.transliterationFontSizeText.text = "${transliterationSize}sp"

        offset = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("TRANSLITERATION_FONT_SIZE", 18f).toInt() - 16
        binding.transliterationSeekBar.progress = offset/2

        val translationSize = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("TRANSLATION_FONT_SIZE", 18f).toInt()
        binding.translationFontSizeText.text = "${translationSize}sp"

        offset = DEFAULT_INDEX + (applicationData.context as SettingsActivity).getSharedPreferences("APPLICATION", MODE_PRIVATE).getFloat("TRANSLATION_FONT_SIZE", 18f).toInt() - 16
        binding.translationSeekBar.progress = offset/2

        // Seek bar listeners are attached only after every progress value is set, so the initial
        // values do not reach them.
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(SettingsSeekBarListener(this, 0))
        binding.transliterationSeekBar.setOnSeekBarChangeListener(SettingsSeekBarListener(this, 1))
        binding.translationSeekBar.setOnSeekBarChangeListener(SettingsSeekBarListener(this, 2))
    }

    /**
     * Sets RESULT_OK with an empty Intent, then posts finish to the main looper so the activity
     * closes about 150 ms later rather than at once.
     */
    fun finishWithResultDelayed() {
        setResult(Activity.RESULT_OK, Intent())
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finish()
            },
            150 // value in milliseconds
        )
    }
}
