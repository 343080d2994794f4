/*
 * Skate-specific version of the multiple-trick screen. It supplies the layout, pager and dots ids,
 * installs a skate settings loader and a page adaptor, and turns delegate callbacks into
 * navigation to the single-trick, tricktionary and settings activities. Callbacks travel from each
 * page fragment to the adaptor, which forwards them to this activity. When the dice finish
 * animating off screen, a fresh random line replaces the tricks and the pager restarts at its
 * first page.
 */
package com.zenletro.trickdice.apps

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

class MultipleSkateTrickActivity : MultipleTrickActivity(), SkateTrickTypeNavButtonsTrickScreenDelegate, SkateTrickInLineAdaptorDelegate {

    override fun getResourceID() : Int {
        return R.layout.activity_multiple_skate_tricks
    }

    override fun getViewPagerID() : Int {
        return R.id.pager
    }

    override fun getTabDotsID() : Int {
        return R.id.tabDots
    }

    override fun setupPageAdapter() {
        val skateTrickInLineAdaptor = SkateTrickInLineAdaptor(supportFragmentManager)
        // The adaptor's lateinit delegate must be set here, before any fragment calls back through
        // it.
        skateTrickInLineAdaptor.delegate = this
        pageAdapter = skateTrickInLineAdaptor
    }

    override fun setupSettingsLoader() {
        settingsLoader = SkateDiceSettingsLoader
    }

    override fun didSelect(trickType: SkateTrickType) {
        val intent : Intent = Intent(this, SingleSkateTrickActivity::class.java)
        // The single-trick screen gets the type's rawValue under this key, while the tricktionary
        // below gets the type itself under the same key name, so each receiver must read the form
        // it was sent.
        intent.putExtra("TrickType", trickType.rawValue)
        startActivity(intent)
    }

    override fun didTapTrickPieceView(selectedTrickPiece: TrickPiece, trickType: SkateTrickType) {
        val intent : Intent = Intent(this, SkateTricktionaryActivity::class.java)
        intent.putExtra("TrickPiece", selectedTrickPiece)
        intent.putExtra("TrickType", trickType)
        startActivity(intent)
    }

    override fun didAnimateDiceOffscreen() {
        // The data is swapped and the adaptor notified before the page is reset, so that position
        // 0 refers to the new line when the dice animate in.
        tricks = SkateCreateALineTrickComposer.generateRandomSkateTrickLine() as ArrayList<Trick>
        pageAdapter.tricks = tricks
        pageAdapter.notifyDataSetChanged()
        // Passing false jumps straight to the first page without a smooth scroll.
        viewPager.setCurrentItem(0, false)
        pageAdapter.animateDiceOnscreen(applicationContext, viewPager)
    }

    /**
     * This is set only by setupTrickTypeNavButtonContainerView, so reading it earlier throws.
     */
    private lateinit var trickTypeNavButtonContainerView : SkateTrickTypeNavButtonContainer

    override fun setupTrickTypeNavButtonContainerView() {
        trickTypeNavButtonContainerView = findViewById(R.id.skateTrickTypeNavButtonContainer)
        trickTypeNavButtonContainerView.trickViewDelegate = this
        trickTypeNavButtonContainerView.type = TrickTypeNavButtonContainer.Type.TrickView
    }

    override fun didSelectSettings() {
        val intent : Intent = Intent(this, SkateSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun didSelectUpgrade() {
    }

    class SkateTrickInLineAdaptor(fragmentManager: FragmentManager) : MultipleTrickActivity.TrickInLineAdaptor(fragmentManager), SkateTrickInLineFragmentDelegate {

        lateinit var delegate : SkateTrickInLineAdaptorDelegate

        override fun didTapTrickPieceView(selectedTrickPiece: TrickPiece, trickType: SkateTrickType) {
            delegate.didTapTrickPieceView(selectedTrickPiece, trickType)
        }

        override fun didAnimateDiceOffscreen() {
            delegate.didAnimateDiceOffscreen()
        }

        override fun getItem(position: Int) : Fragment {
            tricks?. let {
                // Page numbers handed to fragments are one-based: position 0 becomes page 1.
                val trickFragment = SkateTrickInLineFragment.newInstance(it[position], position + 1)
                trickFragment.delegate = this
                return trickFragment
            }
            // With no tricks loaded, a page is still built with a null trick, so the pager always
            // gets a fragment.
            val page = SkateTrickInLineFragment.newInstance(null, position + 1)
            page.delegate = this
            return page
        }

    }
}
