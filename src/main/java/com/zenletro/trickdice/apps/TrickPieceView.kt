/*
 * Shows one trick piece as a die face inside a constraint layout. Every constructor chains to the
 * three-argument one, which inflates the layout and binds the two lateinit views, so setTrickPiece
 * and reset are usable right after construction. A red piece gets the red background with white
 * text, and any other piece gets the plain background with black text.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

class TrickPieceView : ConstraintLayout {

    private lateinit var trickTextView: TextView
    private lateinit var backgroundImage: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The inflation has to run here, because the views are looked up by id only after the layout
     * has been added to this container.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        inflate(context, R.layout.trick_piece_view, this)
        trickTextView = findViewById(R.id.trickTextView)
        backgroundImage = findViewById(R.id.dicePieceBackground)
    }

    fun setTrickPiece(trickPiece: TrickPiece) {
        if (trickPiece.isRedColor) {
            backgroundImage.setImageResource(R.drawable.dice_red_hr)
            trickTextView.setTextColor(Color.WHITE)
        } else {
            backgroundImage.setImageResource(R.drawable.dice_hr)
            trickTextView.setTextColor(Color.BLACK)
        }
        trickTextView.setLines(trickPiece.getNumberOfLines())
        trickTextView.text = trickPiece.getName()
    }

    /**
     * Shows the red background with empty text and zero lines, but leaves the text color as the
     * last piece set it.
     */
    fun reset() {
        backgroundImage.setImageResource(R.drawable.dice_red_hr)
        trickTextView.text = ""
        trickTextView.setLines(0)
    }
}
