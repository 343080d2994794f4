/*
 * Single-trick screen for skate dice. It reads the trick category from the launching intent, rolls
 * random tricks of that category, restores a saved trick, and shows the pieces in a four- or
 * six-piece container. It also serves as delegate for the category nav buttons and for taps on
 * trick pieces, opening the settings, upgrade and tricktionary screens. Billing updates reach it
 * through a view controller that calls didUpgrade.
 */
package com.zenletro.trickdice.apps

import android.content.Intent
import android.view.View

class SingleSkateTrickActivity : SingleTrickActivity(), SkateTrickTypeNavButtonsTrickScreenDelegate, TrickPieceViewDelegate {

    override fun getResourceID(): Int {
        return R.layout.skate_single_trick_activity
    }

    private lateinit var billingManager: SkateDiceBillingManager
    private lateinit var billingViewController: SingleSkateTrickBillingViewController

    /**
     * The view controller is created first because its listener is handed to the billing manager.
     */
    override fun setupBilling() {
        billingViewController = SingleSkateTrickBillingViewController(this)
        billingManager = SkateDiceBillingManager(this, billingViewController.updateListener as BillingManager.BillingUpdatesListener)
    }

    override fun setupTrickPieceContainers() {
        fourPieceContainer.delegate = this
        fourPieceContainer.resetTrickPieceViews()

        sixPieceContainer.delegate = this
        sixPieceContainer.resetTrickPieceViews()

        startShakeToRoll()
    }

    private lateinit var trickTypeNavButtonContainerView: SkateTrickTypeNavButtonContainer

    override fun setupTrickTypeNavButtonContainerView() {
        trickTypeNavButtonContainerView = findViewById(R.id.skateTrickTypeNavButtonContainer)
        trickTypeNavButtonContainerView.trickViewDelegate = this
        trickTypeNavButtonContainerView.type = TrickTypeNavButtonContainer.Type.TrickView
        // trickType is lateinit, so setupTrickType must run before this hook.
        trickTypeNavButtonContainerView.setInitialState(trickType)
    }

    override fun setupSettingsLoader() {
        settingsLoader = SkateDiceSettingsLoader
    }

    private lateinit var trickType: SkateTrickType

    override fun setupTrickType() {
        // A missing extra defaults to 1 before SkateTrickType.from converts it.
        val baseTrickType = intent.getIntExtra("TrickType", 1)
        trickType = SkateTrickType.from(baseTrickType)
    }

    override fun getWarningResourceID(): Int {
        return R.string.warning
    }

    /**
     * Each branch rerolls until the new trick differs from the current one under TrickEquivalence,
     * so a roll here never repeats the current trick. With no current trick the let block is
     * skipped and the null check supplies a first trick. The loop ends only once some roll
     * differs.
     */
    override fun generateRandomTrick() {
        when (trickType) {
            SkateTrickType.Flatground -> {
                this.trick?.let {
                    var newTrick: Trick = SkateFlatgroundTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateFlatgroundTrick()
                    }
                    this.trick = newTrick
                }

                if (this.trick == null) {
                    this.trick = SkateFlatgroundTrick()
                }
            }
            SkateTrickType.RailsLedges -> {
                this.trick?.let {
                    var newTrick: Trick = SkateRailTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateRailTrick()
                    }
                    this.trick = newTrick
                }

                if (this.trick == null) {
                    this.trick = SkateRailTrick()
                }
            }
            SkateTrickType.RampsBowls -> {
                this.trick?.let {
                    var newTrick: Trick = SkateTransitionTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateTransitionTrick()
                    }
                    this.trick = newTrick
                }

                if (this.trick == null) {
                    this.trick = SkateTransitionTrick()
                }
            }
            else -> {}
        }
    }

    override fun loadSavedTrick() {
        // The stored trick may belong to another category. The safe casts below display it only
        // when its class matches trickType, and otherwise the screen keeps its current state.
        // trick stays assigned either way, so the next roll compares against it.
        trick = TrickSerializer.loadPreviousTrick(applicationContext)

        when (trickType) {
            SkateTrickType.Flatground -> {
                (trick as? SkateFlatgroundTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    loadIntoTrickContainer(it)
                }
            }
            SkateTrickType.RailsLedges -> {
                (trick as? SkateRailTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    loadIntoTrickContainer(it)
                }
            }
            SkateTrickType.RampsBowls -> {
                (trick as? SkateTransitionTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    loadIntoTrickContainer(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Like rollTrick: up to four pieces go into the four-piece container, more into the six-piece
     * one, and the other container is hidden.
     */
    private fun loadIntoTrickContainer(trick: Trick) {
        // Example: five pieces make isLongTrick true, so the six-piece container is shown and
        // loaded and the four-piece one is hidden.
        val isLongTrick = trick.trickPieces.size > 4
        fourPieceContainer.visibility = if (isLongTrick) View.INVISIBLE else View.VISIBLE
        sixPieceContainer.visibility = if (isLongTrick) View.VISIBLE else View.INVISIBLE
        (if (isLongTrick) sixPieceContainer else fourPieceContainer).load(trick)
    }

    override fun setTrickTypeText() {
        var trickTypeText = ""

        when (trickType) {
            SkateTrickType.Flatground -> {
                trickTypeText = "Flatground"
            }
            SkateTrickType.RailsLedges -> {
                trickTypeText = "Rails/Ledges"
            }
            SkateTrickType.RampsBowls -> {
                trickTypeText = "Ramps/Bowls"
            }
            else -> {}
        }

        // Categories other than the three listed leave the label empty.
        trickCategoryTextView.text = trickTypeText
    }

    /**
     * Switching category clears both containers and returns to the shake prompt. The previous
     * trick object is kept, so the next roll still compares against it.
     */
    override fun didSelect(trickType: SkateTrickType) {
        this.trickType = trickType
        setTrickTypeText()
        fourPieceContainer.resetTrickPieceViews()
        sixPieceContainer.resetTrickPieceViews()
        startShakeToRoll()
    }

    override fun didSelectSettings() {
        val intent = Intent(this, SkateSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun didSelectUpgrade() {
        val intent = Intent(this, SkateDiceUpgradeActivity::class.java)
        startActivity(intent)
    }

    override fun didTapTrickPieceView(selectedTrickPiece: TrickPiece) {
        val intent = Intent(this, SkateTricktionaryActivity::class.java)
        intent.putExtra("TrickPiece", selectedTrickPiece)
        intent.putExtra("TrickType", trickType)
        startActivity(intent)
    }

    /**
     * Called by the billing view controller after an upgrade purchase, so the nav buttons refresh
     * their text.
     */
    fun didUpgrade() {
        trickTypeNavButtonContainerView.setButtonTextForAppType()
    }
}
