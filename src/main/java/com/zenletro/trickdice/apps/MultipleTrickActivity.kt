package com.zenletro.trickdice.apps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

/**
 * Pages through the tricks of a line, one TrickInLineFragment a page, with page dots under the
 * pager. A shake rolls the first line at once; later shakes roll the dice of the shown page off
 * first. Either way the current page's container reports back through the fragment and the
 * adaptor to the subclass, which builds the new line.
 */
abstract class MultipleTrickActivity : AppCompatActivity() {
    lateinit var settingsLoader: SettingsLoader
    lateinit var pageAdapter: TrickInLineAdaptor
    lateinit var viewPager: ViewPager
    var tricks: ArrayList<Trick>? = null

    abstract fun getResourceID(): Int

    abstract fun getViewPagerID(): Int

    abstract fun getTabDotsID(): Int

    open fun setupPageAdapter() {
    }

    open fun setupSettingsLoader() {
    }

    open fun setupTrickTypeNavButtonContainerView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getResourceID())

        setupSettingsLoader()
        setupTrickTypeNavButtonContainerView()
        setupPageAdapter()

        viewPager = findViewById(getViewPagerID())
        viewPager.adapter = pageAdapter
        findViewById<TabLayout>(getTabDotsID()).setupWithViewPager(viewPager)

        setupShakeDetection()
    }

    private lateinit var sensorManager: SensorManager
    private lateinit var accelerometer: Sensor
    private val shakeDetector = ShakeDetector()

    private fun setupShakeDetection() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake(count: Int) {
                val currentPage = pageAdapter.getPage(viewPager)
                if (tricks == null) {
                    currentPage.animateInitialRoll(applicationContext)
                } else {
                    currentPage.animateDiceOffscreen(applicationContext)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        settingsLoader.load(applicationContext)
    }

    override fun onPause() {
        sensorManager.unregisterListener(shakeDetector)
        settingsLoader.save(applicationContext)
        super.onPause()
    }

    /**
     * One page a trick of the line; before the first roll, one empty page for each trick that
     * the line will hold. Every page is built anew when the line changes.
     */
    abstract class TrickInLineAdaptor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        var tricks: ArrayList<Trick>? = null

        override fun getCount(): Int = tricks?.size ?: SkateDiceSettings.numberOfCreateALineTricks

        override fun getItemPosition(page: Any): Int = PagerAdapter.POSITION_NONE

        /**
         * The fragment that the pager shows now.
         */
        fun getPage(viewPager: ViewPager): TrickInLineFragment =
            instantiateItem(viewPager, viewPager.currentItem) as TrickInLineFragment

        fun animateDiceOnscreen(context: Context, viewPager: ViewPager) {
            getPage(viewPager).animateDiceOnscreen(context)
        }
    }
}
