package com.zenletro.trickdice.apps

import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.content.res.Resources
import java.util.Timer
import java.util.TimerTask

/**
 * Abstract base screen for a single trick: onCreate calls the subclass hooks in a fixed order,
 * each accepted shake rolls and animates a new trick, and onPause persists the settings and the
 * current trick.
 */
abstract class SingleTrickActivity : AppCompatActivity() {
    /**
     * Nothing in this class assigns settingsLoader, so a subclass must assign it
     * (setupSettingsLoader is the hook for that) before onResume and onPause use it, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var settingsLoader: SettingsLoader
    lateinit var fourPieceContainer: TrickPieceContainer
    lateinit var sixPieceContainer: LongTrickPieceContainer
    lateinit var trickCategoryTextView: AppCompatTextView
    /**
     * Null until a trick is generated or loaded; rollTrick and onPause skip their trick work while
     * it is null.
     */
    var trick: Trick? = null
    lateinit var shakeToRoll: ImageView
    lateinit var shakeAnimation: Animation

    protected abstract fun getResourceID(): Int

    abstract fun getWarningResourceID(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout returned by getResourceID must contain every view ID looked up below.
        this.setContentView(this.getResourceID())
        fourPieceContainer = findViewById(R.id.fourPieceTrickContainer)
        // With clipping off, pieces can draw outside the container's bounds, so animated pieces
        // are not cut off at its edges.
        fourPieceContainer.clipChildren = false
        fourPieceContainer.clipToPadding = false
        sixPieceContainer = findViewById(R.id.sixPieceTrickContainer)
        sixPieceContainer.clipChildren = false
        sixPieceContainer.clipToPadding = false
        // Only one container is shown at a time; it starts hidden, and rollTrick switches between
        // the two by piece count.
        sixPieceContainer.visibility = View.INVISIBLE
        trickCategoryTextView = findViewById(R.id.trickCategory)

        // Shake to roll startup animation
        shakeToRoll = findViewById(R.id.shakeToRoll)
        shakeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake_wobble)
        // The prompt shows until the first roll, and rollTrick reads its visibility to decide
        // whether a previous trick was on screen.
        startShakeToRoll()

        // The hooks run in this order, so a hook can use whatever an earlier one set up.
        setupSettingsLoader()
        setupTrickType()
        setTrickTypeText()
        setupTrickTypeNavButtonContainerView()
        setupTrickPieceContainers()

        layoutDiceContainer()
        // This must run in onCreate because onResume registers mShakeDetector and mAccelerometer,
        // which are lateinit.
        setupShakeDetection()
        showLegalWarningIfApplicable()
        setupBilling()
    }

    open fun setupBilling() {

    }

    open fun setupTrickPieceContainers() {

    }

    fun startShakeToRoll() {
        shakeToRoll.visibility = View.VISIBLE
        shakeToRoll.startAnimation(shakeAnimation)
    }

    fun hideShakeToRoll() {
        shakeToRoll.clearAnimation()
        shakeToRoll.visibility = View.INVISIBLE
    }

    open fun setupTrickTypeNavButtonContainerView() {

    }

    open fun setupSettingsLoader() {

    }

    open fun setupTrickType() {

    }

    /**
     * The dialog returns on every onCreate until the button is pressed; dismissing it another way
     * leaves WarningConsent false.
     */
    private fun showLegalWarningIfApplicable() {
        val preferences = applicationContext.getSharedPreferences("Legal", Context.MODE_PRIVATE)
        val warningAgreedTo = preferences.getBoolean("WarningConsent", false)
        if (!warningAgreedTo) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getWarningResourceID())
            builder.setTitle("Disclaimer")
            builder.setPositiveButton(
                "I Accept",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        val editor = preferences.edit()
                        editor.putBoolean("WarningConsent", true)
                        // apply writes the flag in the background without blocking the click
                        // handler.
                        editor.apply()
                    }
                })
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /* BEGIN SENSOR SETUP */
    private lateinit var mSensorManager: SensorManager
    private lateinit var mAccelerometer: Sensor
    private lateinit var mShakeDetector: ShakeDetector
    private fun setupShakeDetection() {
        // ShakeDetector initialization
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mShakeDetector = ShakeDetector()
        mShakeDetector.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake(count: Int) {
                handleShakeEvent(count)
            }
        })
    }

    /**
     * Volatile because the Timer thread writes it while the shake callback reads it.
     */
    @Volatile private var shakeIsEnabled: Boolean = true

    /**
     * The shake count is ignored, and shakes that arrive while shaking is disabled are dropped.
     */
    private fun handleShakeEvent(count: Int) {
        if (shakeIsEnabled) {
            rollTrick()
        }
    }

    private fun rollTrick() {
        // Prevent them from shaking again until the next trick is fully laid out
        // So if it's a six piece then six seconds *1000 
        shakeIsEnabled = false

        generateRandomTrick()

        // If the shake to roll is present, remove it.
        var previousTrickWasPresent = true

        // A visible prompt means no trick was shown yet, so loadTrickAnimated is told there is no
        // previous trick to animate away.
        if (shakeToRoll.visibility == View.VISIBLE) {
            previousTrickWasPresent = false
            shakeToRoll.clearAnimation()
            shakeToRoll.visibility = View.INVISIBLE
        }

        if (trick != null) {
            // Tricks with up to four pieces use the four-piece container; five or more use the
            // six-piece one.
            if (trick!!.trickPieces.size <= 4) {
                fourPieceContainer.visibility = View.VISIBLE
                sixPieceContainer.visibility = View.INVISIBLE
                fourPieceContainer.loadTrickAnimated(applicationContext, trick!!, previousTrickWasPresent)
            } else {
                sixPieceContainer.visibility = View.VISIBLE
                fourPieceContainer.visibility = View.INVISIBLE
                sixPieceContainer.loadTrickAnimated(applicationContext, trick!!, previousTrickWasPresent)
            }

            // Enable shaking trigger again after this 
            // trick has been fully animated
            val milliSeconds = trick!!.trickPieces.size * 1000.toLong()
            // TimerTask.run executes on the Timer's own thread, not the UI thread. Cancelling the
            // timer there lets that thread end once the task is done.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    shakeIsEnabled = true
                    timer.cancel()
                }
            }, milliSeconds)
        }

    }

    open fun generateRandomTrick() {

    }

    /* END SENSOR SETUP */

    private fun layoutDiceContainer() {
        // The system metrics give the full screen width in pixels, not the window's width.
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        val dpWidth = getDp(width)

        // Both containers are square, 32 narrower than the screen in the getDp units: a width of
        // 360 gives 328 by 328 before getPx converts it back.
        val containerWidth = dpWidth - 32
        fourPieceContainer.layoutParams.width = getPx(containerWidth)
        fourPieceContainer.layoutParams.height = getPx(containerWidth)
        // Piece sizes are adjusted only after the container size has been set, so they use the new
        // dimensions.
        fourPieceContainer.adjustTrickPieceSizes()
        sixPieceContainer.layoutParams.width = getPx(containerWidth)
        sixPieceContainer.layoutParams.height = getPx(containerWidth)
        sixPieceContainer.adjustTrickPieceSizes()

        // Make the trick category width slightly smaller than the dice containers
        val trickCategoryWidth = dpWidth - 34
        trickCategoryTextView.layoutParams.width = getPx(trickCategoryWidth)
    }

    override fun onResume() {
        super.onResume()

        // Handles shake event listener
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI)

        settingsLoader.load(applicationContext)
        // Settings are loaded before loadSavedTrick runs, so restoring a trick can use them.
        loadSavedTrick()
    }

    open fun loadSavedTrick() {

    }

    override fun onPause() {
        // Handles shake event listener
        mSensorManager.unregisterListener(mShakeDetector)

        settingsLoader.save(applicationContext)

        if (trick != null) {
            // Only a non-null trick is saved; with none, whatever TrickSerializer stored earlier
            // is left as it is.
            TrickSerializer.save(trick!!, applicationContext)
        }

        super.onPause()
    }

    open fun setTrickTypeText() {

    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    /**
     * The companion init runs once, when the class is first initialized, so the library is loaded
     * before any instance can call stringFromJNI; if it cannot be loaded, System.loadLibrary
     * throws UnsatisfiedLinkError.
     */
    companion object {

        // Loads the 'native-lib' library when the class is loaded.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
