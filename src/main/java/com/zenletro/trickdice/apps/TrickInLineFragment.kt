/*
 * Shows one trick of a line as a fragment: a square piece container sized to the screen, plus a
 * numbered label. onCreateView inflates the layout and sizes the views. It then loads the Trick
 * read from the arguments Bundle and registers itself as both container delegates. The animate
 * methods forward to the container and need onCreateView to have run first, since both views are
 * lateinit.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

open class TrickInLineFragment : Fragment(),
    TrickPieceViewDelegate, TrickPieceViewMultiTrickDelegate
{
    private lateinit var fourPieceContainer: TrickPieceContainer
    private lateinit var trickNumberTextView: TextView

    var trick: Trick? = null

    override fun onCreateView(layoutInflater: LayoutInflater?,
                              viewGroup: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Passing false leaves attaching the view to the fragment framework; the !! throws if no
        // inflater arrives.
        val view = layoutInflater!!.inflate(
            R.layout.trick_in_line_fragment,
            viewGroup,
            false
        )

        fourPieceContainer = view.findViewById(R.id.fourPieceTrickContainer)
        trickNumberTextView = view.findViewById(R.id.trickNumber)

        // Sizing happens before loading, so adjustTrickPieceSizes runs before the container
        // receives any trick.
        layoutDiceContainer()

        val bundleData = this.arguments
        // The arguments must be set, or the !! throws. A missing or non-Trick value becomes null
        // through as?, which leaves the container only reset.
        this.trick = bundleData!!.getSerializable("Trick") as? Trick
        val trick = this.trick

        this.fourPieceContainer.resetTrickPieceViews()
        if (trick != null)
        {
            this.fourPieceContainer.load(trick)
        }

        this.fourPieceContainer.delegate = this
        this.fourPieceContainer.multiTrickDelegate = this

        // getInt yields 0 when the key is absent; the label has no space, so 3 shows as TRICK3.
        val numberInLine = bundleData.getInt("NumberInLine")
        val trickNumberTextViewText = "TRICK" + numberInLine.toString()
        this.trickNumberTextView.text = trickNumberTextViewText

        return view
    }

    private fun layoutDiceContainer()
    {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenWidthInDp = getDp(screenWidth)
        // Width and height both use this value, which keeps the container square. If getDp returns
        // 360, the container gets getPx(328) each way and the label gets getPx(326).
        val trickPieceContainerWidthInDp = screenWidthInDp - 32
        this.fourPieceContainer.layoutParams.width = getPx( trickPieceContainerWidthInDp )
        this.fourPieceContainer.layoutParams.height = getPx( trickPieceContainerWidthInDp )

        this.fourPieceContainer.adjustTrickPieceSizes()

        val trickNumberWidthInDp = screenWidthInDp - 34
        this.trickNumberTextView.layoutParams.width = getPx( trickNumberWidthInDp )
    }

    fun animateDiceOnscreen(applicationContext: Context)
    {
        this.fourPieceContainer.loadTrickAnimatedNoPreviousTrick(applicationContext)
    }

    fun animateInitialRoll(applicationContext: Context)
    {
        this.fourPieceContainer.loadCreateALineTrickAnimated(applicationContext, false)
    }

    fun animateDiceOffscreen(applicationContext: Context)
    {
        // Same call as animateInitialRoll, but with the flag set to true instead of false.
        this.fourPieceContainer.loadCreateALineTrickAnimated(applicationContext, true)
    }

    override fun didTapTrickPieceView(selectedTrickPiece: TrickPiece)
    {
        // called from the TrickPieceViewDelegate
    }

    override fun didAnimateDiceOffscreen()
    {
        // called from TrickPieceViewMultiTrickDelegate
    }
}
