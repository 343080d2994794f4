/*
 * Maps an approach choice to the text tiles that open a trick, and getTrickPieces yields null, one
 * piece or two pieces depending on the approach. The companion also holds a string that
 * SkateDiceBillingManager joins with SkateTrickExit.FakieDisaserLateBackside180 in its
 * getBase64PublicKey.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateApproachType(val underlyingValue: Approach) : Serializable {
    companion object {
        // First part of the billing public key
        var RegularNollieSwitchManual: String = "BILLING_PUBLIC_KEY_PART_1_PLACEHOLDER"
            /**
             * With a private setter, code outside this class can read the value but cannot replace
             * it.
             */
            private set
    }

    enum class Approach {
        None,
        Regular,
        SwitchApproach,
        Fakie,
        Manual,
        HalfCab,
        Nollie,
        RollIn,
        SwitchDropIn,
        Any
    }

    /**
     * Returns null for None. Every other approach gives one piece, except SwitchDropIn, which
     * gives two in order: the switch piece, then the drop-in piece. Regular sets only line1, while
     * Any fills all three lines with "CHOOSE" / "YOUR" / "APPROACH".
     */
    fun getTrickPieces() : ArrayList<TrickPiece>? {
        val trickPieces = ArrayList<TrickPiece>()

        var trickPiece1 = TrickPiece()
        // Stays null unless a second tile is needed, and that decides whether the list gets a
        // second element.
        var trickPiece2: TrickPiece? = null

        when(underlyingValue) {
            Approach.None -> return null
            Approach.Regular -> {
                trickPiece1.line1 = "REGULAR"
                trickPiece1.instructionKey = "REGULAR"
            }
            Approach.SwitchApproach -> {
                trickPiece1 = CommonTrickPieces.switchPiece
            }
            Approach.Fakie -> {
                trickPiece1.line1 = "FAKIE"
                trickPiece1.instructionKey = "Fakie"
            }
            Approach.Manual -> {
                trickPiece1 = CommonTrickPieces.manualPiece
            }
            Approach.HalfCab -> {
                trickPiece1.line1 = "HALF"
                trickPiece1.line2 = "CAB"
                trickPiece1.instructionKey = "Halfcab"
            }
            Approach.Nollie -> {
                trickPiece1 = CommonTrickPieces.nolliePiece
            }
            Approach.Any -> {
                trickPiece1.line1 = "CHOOSE"
                trickPiece1.line2 = "YOUR"
                trickPiece1.line3 = "APPROACH"
                trickPiece1.instructionKey = "WildcardApproach"
            }
            Approach.RollIn -> {
                trickPiece1.line1 = "ROLL"
                trickPiece1.line2 = "IN"
                trickPiece1.instructionKey = "RollIn"
            }
            Approach.SwitchDropIn -> {
                // Uses the same CommonTrickPieces.switchPiece as SwitchApproach, then builds a
                // fresh drop-in piece that goes after it.
                trickPiece1 = CommonTrickPieces.switchPiece
                trickPiece2 = TrickPiece()
                trickPiece2.line1 = "DROP"
                trickPiece2.line2 = "IN"
                trickPiece2.instructionKey = "DropIn"
            }
        }

        trickPieces.add(trickPiece1)
        if(trickPiece2 != null) {
            trickPieces.add(trickPiece2)
        }

        return trickPieces
    }

}
