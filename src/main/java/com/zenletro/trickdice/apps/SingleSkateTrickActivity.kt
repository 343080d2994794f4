package com.zenletro.trickdice.apps

import android.content.Intent
import java.io.Serializable

class SingleSkateTrickActivity : SingleTrickActivity(), SkateTrickTypeNavButtonsTrickScreenDelegate, TrickPieceViewDelegate {

    override fun getResourceID(): Int {
        return R.layout.skate_single_trick_activity
    }

    private lateinit var billingManager: SkateDiceBillingManager
    private lateinit var billingViewController: SingleSkateTrickBillingViewController

    override fun setupBilling() {
        billingViewController = SingleSkateTrickBillingViewController(this)
        billingManager = SkateDiceBillingManager(this, billingViewController.updateListener as BillingManager.BillingUpdatesListener)
    }

    override fun setupTrickPieceContainers() {
        getFourPieceContainer().setDelegate(this)
        getFourPieceContainer().resetTrickPieceViews()

        getSixPieceContainer().setDelegate(this)
        getSixPieceContainer().resetTrickPieceViews()

        startShakeToRoll()
    }

    private lateinit var trickTypeNavButtonContainerView: SkateTrickTypeNavButtonContainer

    override fun setupTrickTypeNavButtonContainerView() {
        trickTypeNavButtonContainerView = findViewById(R.id.skateTrickTypeNavButtonContainer)
        trickTypeNavButtonContainerView.setTrickViewDelegate(this)
        trickTypeNavButtonContainerView.setType(TrickTypeNavButtonContainer.Type.TrickView)
        trickTypeNavButtonContainerView.setInitialState(trickType)
    }

    override fun setupSettingsLoader() {
        settingsLoader = SkateDiceSettingsLoader as SettingsLoader
    }

    private lateinit var trickType: SkateTrickType

    override fun setupTrickType() {
        val baseTrickType = intent.getIntExtra("TrickType", 1)
        trickType = SkateTrickType.from(baseTrickType)
    }

    override fun getWarningResourceID(): Int {
        return R.string.warning
    }

    override fun generateRandomTrick() {
        when (trickType) {
            SkateTrickType.Flatground -> {
                this.getTrick()?.let {
                    var newTrick: Trick = SkateFlatgroundTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateFlatgroundTrick()
                    }
                    this.setTrick(newTrick)
                }

                if (this.getTrick() == null) {
                    this.setTrick(SkateFlatgroundTrick())
                }
            }
            SkateTrickType.RailsLedges -> {
                this.getTrick()?.let {
                    var newTrick: Trick = SkateRailTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateRailTrick()
                    }
                    this.setTrick(newTrick)
                }

                if (this.getTrick() == null) {
                    this.setTrick(SkateRailTrick())
                }
            }
            SkateTrickType.RampsBowls -> {
                this.getTrick()?.let {
                    var newTrick: Trick = SkateTransitionTrick()
                    while (TrickEquivalence.isEqual(it, newTrick)) {
                        newTrick = SkateTransitionTrick()
                    }
                    this.setTrick(newTrick)
                }

                if (this.getTrick() == null) {
                    this.setTrick(SkateTransitionTrick())
                }
            }
            else -> {}
        }
    }

    override fun loadSavedTrick() {
        setTrick(TrickSerializer.loadPreviousTrick(applicationContext))

        when (trickType) {
            SkateTrickType.Flatground -> {
                (getTrick() as? SkateFlatgroundTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    getFourPieceContainer().load(it)
                }
            }
            SkateTrickType.RailsLedges -> {
                (getTrick() as? SkateRailTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    getFourPieceContainer().load(it)
                }
            }
            SkateTrickType.RampsBowls -> {
                (getTrick() as? SkateTransitionTrick)?.let {
                    hideShakeToRoll()
                    it.setTrickPiecesAfterRoll()
                    getFourPieceContainer().load(it)
                }
            }
            else -> {}
        }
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

        getTrickCategoryTextView().text = trickTypeText
    }

    override fun didSelect(trickType: SkateTrickType) {
        this.trickType = trickType
        setTrickTypeText()
        getFourPieceContainer().resetTrickPieceViews()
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
        intent.putExtra("TrickPiece", selectedTrickPiece as Serializable)
        intent.putExtra("TrickType", trickType as Serializable)
        startActivity(intent)
    }

    fun didUpgrade() {
        trickTypeNavButtonContainerView.setButtonTextForAppType()
    }
}
