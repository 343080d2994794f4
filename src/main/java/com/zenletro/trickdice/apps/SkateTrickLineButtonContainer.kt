/*
 * Drives three buttons, each cycling one slot of a create-a-line selection stored in the shared
 * SkateDiceSettings. It keeps numberOfCreateALineTricks and the delegate's Go button in step with
 * the slots. Slots open in order: moving slot 1 off Off sets slot 2 to Choose, and picking a type
 * for slot 2 sets slot 3 to Choose. Each click handler changes the settings first and then calls
 * setLineButtonText so the labels match.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet

class SkateTrickLineButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrickLineButtonContainer(context, attrs, defStyleAttr) {

    /**
     * Slot 1 cycles Off → Flatground → Rail → Bowl → Off. Wrapping from Bowl hides Go and closes
     * all three slots, whatever slots 2 and 3 held.
     */
    override fun setupFirstLineButtonHandler() {
        lineButton1.setOnClickListener {
            when (SkateDiceSettings.createALineTrick1) {
                SkateCreateALineTrickType.Off -> {
                    SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Flatground
                    SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Choose
                }
                SkateCreateALineTrickType.Flatground -> {
                    SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Rail
                    // Slot 2 is only reopened when it is Off, so an existing slot-2 pick survives
                    // a change to slot 1.
                    if (SkateDiceSettings.createALineTrick2 == SkateCreateALineTrickType.Off) {
                        SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Choose
                    }
                }
                SkateCreateALineTrickType.Rail -> SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Bowl
                SkateCreateALineTrickType.Bowl -> {
                    delegate.hideGoButton()
                    SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Off
                    SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Off
                    SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Off
                }
                else -> {
                }
            }
            setLineButtonText()
        }
    }

    /**
     * Slot 2 cycles Choose → Flatground → Rail → Bowl → Choose, and clicks while it is Off do
     * nothing. The first pick makes the line two tricks long and shows Go. Wrapping back closes
     * slot 3, sets the count to 1 and hides Go.
     */
    override fun setupSecondLineButtonHandler() {
        lineButton2.setOnClickListener {
            when (SkateDiceSettings.createALineTrick2) {
                SkateCreateALineTrickType.Choose -> {
                    SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Flatground
                    SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Choose
                    SkateDiceSettings.numberOfCreateALineTricks = 2
                    delegate.showGoButton()
                }
                SkateCreateALineTrickType.Flatground -> {
                    SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Rail
                    // Same guard as for slot 1, so a slot-3 pick is kept while slot 2 changes
                    // type.
                    if (SkateDiceSettings.createALineTrick3 == SkateCreateALineTrickType.Off) {
                        SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Choose
                    }
                }
                SkateCreateALineTrickType.Rail -> SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Bowl
                SkateCreateALineTrickType.Bowl -> {
                    SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Choose
                    SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Off
                    SkateDiceSettings.numberOfCreateALineTricks = 1
                    delegate.hideGoButton()
                }
                else -> {
                }
            }
            setLineButtonText()
        }
    }

    /**
     * Slot 3 cycles Choose → Flatground → Rail → Bowl → Choose. The count becomes 3 when a type is
     * picked and 2 on the wrap. Go is left untouched because slot 2 already showed it; clicks
     * while slot 3 is Off are ignored.
     */
    override fun setupThirdLineButtonHandler() {
        lineButton3.setOnClickListener {
            when (SkateDiceSettings.createALineTrick3) {
                SkateCreateALineTrickType.Choose -> {
                    SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Flatground
                    SkateDiceSettings.numberOfCreateALineTricks = 3
                }
                SkateCreateALineTrickType.Flatground -> SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Rail
                SkateCreateALineTrickType.Rail -> SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Bowl
                SkateCreateALineTrickType.Bowl -> {
                    SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Choose
                    SkateDiceSettings.numberOfCreateALineTricks = 2
                }
                else -> {
                }
            }
            setLineButtonText()
        }
    }

    /**
     * Each label comes straight from its slot's buttonText, which is why every handler ends by
     * calling this.
     */
    override fun setLineButtonText() {
        lineButton1.text = SkateDiceSettings.createALineTrick1.buttonText
        lineButton2.text = SkateDiceSettings.createALineTrick2.buttonText
        lineButton3.text = SkateDiceSettings.createALineTrick3.buttonText
    }

}
