/*
 * A ConstraintLayout that shows the pieces of a Trick in four slots. Each slot pairs a tappable
 * TrickPieceView with a plain ImageView kept in dummyPieceViews. Construction inflates the layout
 * given by getResourceID, collects both sets of views by id in slot order, and creates two
 * MediaPlayers. load shows a trick at once. loadTrickAnimated either pops the pieces in one second
 * apart, or first rolls the current pieces away and pops the new ones in after slot 0's roll ends.
 * Taps report the slot's TrickPiece to delegate, and multiTrickDelegate hears when a create-a-line
 * roll finishes; both must be assigned before those paths run. Subclasses change the layout,
 * sizing, animations and extra slots through the open hooks.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.media.MediaPlayer
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

/**
 * Subclasses that override the open setup hooks get them called from this class's constructor, so
 * the overrides run before the subclass's own property initializers.
 */
open class TrickPieceContainer : ConstraintLayout {

    /**
     * Receives the TrickPiece of a tapped slot; lateinit, so a tap before assignment throws.
     */
    lateinit var delegate : TrickPieceViewDelegate
    /**
     * Notified once slot 0's roll-away animation ends, or right away when there is no previous
     * line.
     */
    lateinit var multiTrickDelegate : TrickPieceViewMultiTrickDelegate
    /**
     * Stays null until load or loadTrickAnimated assigns it; taps are ignored while it is null.
     */
    var trick : Trick? = null
    private lateinit var diceRollPlayer: MediaPlayer
    lateinit var dicePopPlayer: MediaPlayer

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Order matters: the layout must be inflated before the find-by-id setup runs. The list fields
     * below are initialized before this body runs, so the setup methods can add to them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)
        setupTrickPieceViews()
        setupDummyViews()
        setupSounds(context)
    }

    private fun setupSounds(context: Context) {
        // Both players live for the life of the view and are restarted with start() for each roll
        // or pop.
        diceRollPlayer = MediaPlayer.create(context, R.raw.diceroll)
        dicePopPlayer = MediaPlayer.create(context, R.raw.dicepopup)
    }

    // The roll sound plays only while the container is attached, so it is released with the view.
    // Pops already posted can still fire after that, so dicePopPlayer stays.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        diceRollPlayer.release()
    }


    /**
     * Filled in slot order, so index n is the view for trick.trickPieces[n]; every animation and
     * load path indexes by that rule.
     */
    var trickPieceViews : ArrayList<TrickPieceView> = ArrayList<TrickPieceView>()
    var dummyPieceViews : ArrayList<ImageView> = ArrayList<ImageView>()

    private fun initializeViews(context : Context) {
        inflate(context, getResourceID(), this)
    }

    open fun getResourceID() : Int {
        return R.layout.four_piece_trick_container
    }

    /**
     * Each listener captures a fixed piece index and reads the current trick at tap time, so a new
     * trick takes effect without rebinding listeners.
     */
    open fun setupTrickPieceViews() {
        val piece1 = findViewById<TrickPieceView>(R.id.trickPiece1)
        piece1.setOnClickListener({
            trick?.let {
                delegate.didTapTrickPieceView(it.trickPieces[0])
            }
        })
        val piece2 = findViewById<TrickPieceView>(R.id.trickPiece2)
        piece2.setOnClickListener({
            trick?.let {
                delegate.didTapTrickPieceView(it.trickPieces[1])
            }
        })
        val piece3 = findViewById<TrickPieceView>(R.id.trickPiece3)
        piece3.setOnClickListener({
            trick?.let {
                delegate.didTapTrickPieceView(it.trickPieces[2])
            }
        })
        val piece4 = findViewById<TrickPieceView>(R.id.trickPiece4)
        piece4.setOnClickListener({
            trick?.let {
                delegate.didTapTrickPieceView(it.trickPieces[3])
            }
        })

        trickPieceViews.add(piece1)
        trickPieceViews.add(piece2)
        trickPieceViews.add(piece3)
        trickPieceViews.add(piece4)
    }

    open fun setupDummyViews() {
        val piece1 = findViewById<ImageView>(R.id.dummyPiece1)
        val piece2 = findViewById<ImageView>(R.id.dummyPiece2)
        val piece3 = findViewById<ImageView>(R.id.dummyPiece3)
        val piece4 = findViewById<ImageView>(R.id.dummyPiece4)

        dummyPieceViews.add(piece1)
        dummyPieceViews.add(piece2)
        dummyPieceViews.add(piece3)
        dummyPieceViews.add(piece4)
    }

    /**
     * Applies one square size to every piece and dummy view. Only the layout params are changed,
     * so the new size shows at the next layout pass.
     */
    fun adjustTrickPieceSizes() {
        getTrickPieceSize().let {
            for (trickPieceView in trickPieceViews) {
                trickPieceView.layoutParams.width = it
                trickPieceView.layoutParams.height = it
            }
            for (dummyPieceView in dummyPieceViews) {
                dummyPieceView.layoutParams.width = it
                dummyPieceView.layoutParams.height = it
            }
        }
    }

    /**
     * Reads the width from layoutParams rather than the measured width, so it needs that width set
     * as a pixel count. For example, a width of 410 gives (410 - 10) / 2 = 200 for each square.
     */
    open fun getTrickPieceSize() : Int {
        // 10 px margin, 2 squares wide for 4 piece trick
        return (layoutParams.width - 10) / 2
    }

    private fun hideAllTrickPieceViews() {
        for (trickPieceView in trickPieceViews) {
            trickPieceView.visibility = View.INVISIBLE
        }
    }

    private fun hideAllDummyPieces() {
        for (trickPieceView in dummyPieceViews) {
            trickPieceView.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns to an empty board: all piece views hidden and cleared through reset(), and all four
     * dummy views shown.
     */
    fun resetTrickPieceViews() {
        for (trickPieceView in trickPieceViews) {
            trickPieceView.visibility = View.INVISIBLE
            trickPieceView.reset()
        }
        for (dummyPieceView in dummyPieceViews) {
            dummyPieceView.visibility = View.VISIBLE
        }
    }

    /**
     * trick must be set and hold at least one piece. The !! call throws on null, and slot 0 is
     * always filled.
     */
    open fun loadTrickAnimatedNoPreviousTrick(context: Context) {
        // Copied into a local so that the delayed runnables below read this trick and not the
        // field.
        val trick = trick!!
        hideAllTrickPieceViews()
        hideAllDummyPieces()

        // A single set-down animation object is shared by every slot that pops in.
        val endAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_set_down)
        val delay = 1000

        // Dummy views are shown at once for each slot the trick fills, while the pieces themselves
        // appear later.
        val layer1DummyPiece = findViewById<ImageView>(R.id.dummyPiece1)
        layer1DummyPiece.visibility = View.VISIBLE
        // Piece n appears n seconds after the call: 1000, 2000, 3000 and 4000 ms. Each runnable
        // uses the trick read above, so a new trick assigned in that window does not change which
        // pieces appear.
        trickPieceViews[0].postDelayed({
            dicePopPlayer.start()
            val trickPiece = trick.trickPieces[0]
            trickPieceViews[0].setTrickPiece(trickPiece)
            trickPieceViews[0].visibility = View.VISIBLE
            trickPieceViews[0].startAnimation(endAnimation)
        }, (delay*1).toLong())

        if (trick.trickPieces.size >= 2) {
            val layer2DummyPiece = findViewById<ImageView>(R.id.dummyPiece2)
            layer2DummyPiece.visibility = View.VISIBLE
            trickPieceViews[1].postDelayed({
                dicePopPlayer.start()
                val trickPiece: TrickPiece = trick.trickPieces[1]
                trickPieceViews[1].setTrickPiece(trickPiece)
                trickPieceViews[1].visibility = View.VISIBLE
                trickPieceViews[1].startAnimation(endAnimation)
            }, (delay*2).toLong())
        }

        if (trick.trickPieces.size >= 3) {
            val layer3DummyPiece = findViewById<ImageView>(R.id.dummyPiece3)
            layer3DummyPiece.visibility = View.VISIBLE
            trickPieceViews[2].postDelayed({
                dicePopPlayer.start()
                val trickPiece: TrickPiece = trick.trickPieces[2]
                trickPieceViews[2].setTrickPiece(trickPiece)
                trickPieceViews[2].visibility = View.VISIBLE
                trickPieceViews[2].startAnimation(endAnimation)
            }, (delay*3).toLong())
        }

        if (trick.trickPieces.size >= 4) {
            val layer4DummyPiece = findViewById<ImageView>(R.id.dummyPiece4)
            layer4DummyPiece.visibility = View.VISIBLE
            trickPieceViews[3].postDelayed({
                dicePopPlayer.start()
                val trickPiece: TrickPiece = trick.trickPieces[3]
                trickPieceViews[3].setTrickPiece(trickPiece)
                trickPieceViews[3].visibility = View.VISIBLE
                trickPieceViews[3].startAnimation(endAnimation)
            }, (delay*4).toLong())
        }
    }

    /**
     * The four corner animations are used by both roll-away paths; overriding them changes how
     * each slot leaves the screen.
     */
    open fun getPiece1StartingAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_upper_left_corner)
    }

    open fun getPiece2StartingAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_upper_right_corner)
    }

    open fun getPiece3StartingAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_left_corner)
    }

    open fun getPiece4StartingAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_right_corner)
    }

    open fun createALineDiceRollAnimationStart(context: Context) {
        val animation1stPiece = getPiece1StartingAnimation(context)
        val animation2ndPiece = getPiece2StartingAnimation(context)
        val animation3rdPiece = getPiece3StartingAnimation(context)
        val animation4thPiece = getPiece4StartingAnimation(context)

        // Only slot 0's animation carries a listener, so the delegate is called once, when that
        // slot finishes, whatever the other slots are doing.
        animation1stPiece.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Nothing to do
            }

            override fun onAnimationEnd(animation: Animation?) {
                multiTrickDelegate.didAnimateDiceOffscreen()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Nothing to do
            }

        })
        diceRollPlayer.start()

        // Slot 0 always rolls; the other slots roll only when they are currently visible, meaning
        // the previous line filled them.
        trickPieceViews[0].startAnimation(animation1stPiece)

        if (trickPieceViews[1].visibility == View.VISIBLE) {
            trickPieceViews[1].startAnimation(animation2ndPiece)
        }
        if (trickPieceViews[2].visibility == View.VISIBLE) {
            trickPieceViews[2].startAnimation(animation3rdPiece)
        }
        if (trickPieceViews[3].visibility == View.VISIBLE) {
            trickPieceViews[3].startAnimation(animation4thPiece)
        }
    }

    fun loadCreateALineTrickAnimated(context: Context, previousLineWasPresent: Boolean) {
        // With nothing on screen to roll away, the sound plays and the delegate is told at once,
        // inside this call.
        if(!previousLineWasPresent)
        {
            diceRollPlayer.start()
            multiTrickDelegate.didAnimateDiceOffscreen()
        }
        else
        {
            createALineDiceRollAnimationStart(context)
        }
    }

    fun loadTrickAnimated(context: Context, trick: Trick, previousTrickWasPresent: Boolean) {
        if(!previousTrickWasPresent)
        {
            // Assigned first because the no-previous-trick path reads this.trick and throws if it
            // is null.
            this.trick = trick
            diceRollPlayer.start()
            loadTrickAnimatedNoPreviousTrick(context)
        }
        else
        {
            loadTrickAnimatedExistingTrick(context, trick)
        }
    }

    /**
     * The dummy views follow the new trick's piece count, while the roll-away animations act on
     * whichever old pieces are still visible. For example, with four old pieces and two new ones,
     * slots 2 and 3 roll with fillAfter off and their dummies hidden. When slot 0's roll ends,
     * slots 2 and 3 are hidden, and slots 0 and 1 pop in 1000 ms and 2000 ms after that end.
     */
    open fun loadTrickAnimatedExistingTrick(context: Context, trick: Trick) {
        this.trick = trick
        val animation1stPiece = getPiece1StartingAnimation(context)
        val dummyPiece1 = dummyPieceViews[0]
        dummyPiece1.visibility = View.VISIBLE

        val animation2ndPiece = getPiece2StartingAnimation(context)
        if (trick.trickPieces.size < 2) {
            // With fillAfter off, a slot the new trick does not use does not hold the rolled-away
            // end state; it is hidden when slot 0's animation ends.
            animation2ndPiece.fillAfter = false
            dummyPieceViews[1].visibility = View.INVISIBLE
        } else {
            dummyPieceViews[1].visibility = View.VISIBLE
        }

        val animation3rdPiece = getPiece3StartingAnimation(context)
        if (trick.trickPieces.size < 3) {
            animation3rdPiece.fillAfter = false
            dummyPieceViews[2].visibility = View.INVISIBLE
        } else {
            dummyPieceViews[2].visibility = View.VISIBLE
        }

        val animation4thPiece = getPiece4StartingAnimation(context)
        if (trick.trickPieces.size < 4) {
            animation4thPiece.fillAfter = false
            dummyPieceViews[3].visibility = View.INVISIBLE
        } else {
            dummyPieceViews[3].visibility = View.VISIBLE
        }

        // Hook for subclasses with more than four slots to set their extra dummy views; it runs
        // after the four built-in ones.
        setupRemainingDummyPieces()

        val endAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_set_down)
        animation1stPiece.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Nothing to do
            }

            // These delays start when slot 0's roll ends, not when this method was called, and the
            // runnables read the trick parameter captured by this listener.
            override fun onAnimationEnd(animation: Animation?) {
                // Pieces pop up one after another, a second apart
                val delayToPop = 1000

                 trickPieceViews[0].postDelayed({
                     dicePopPlayer.start()
                     val trickPiece = trick.trickPieces[0]
                     trickPieceViews[0].setTrickPiece(trickPiece)
                     trickPieceViews[0].visibility = View.VISIBLE
                     trickPieceViews[0].startAnimation(endAnimation)
                 }, (delayToPop*1).toLong())



                if (trick.trickPieces.size < 2) {
                    trickPieceViews[1].visibility = View.INVISIBLE
                } else {
                    trickPieceViews[1].postDelayed({
                        dicePopPlayer.start()
                        val trickPiece = trick.trickPieces[1]
                        trickPieceViews[1].setTrickPiece(trickPiece)
                        trickPieceViews[1].visibility = View.VISIBLE
                        trickPieceViews[1].startAnimation(endAnimation)
                    }, (delayToPop*2).toLong())
                }

                if (trick.trickPieces.size < 3) {
                    trickPieceViews[2].visibility = View.INVISIBLE
                } else {
                    trickPieceViews[2].postDelayed({
                        dicePopPlayer.start()
                        val trickPiece = trick.trickPieces[2]
                        trickPieceViews[2].setTrickPiece(trickPiece)
                        trickPieceViews[2].visibility = View.VISIBLE
                        trickPieceViews[2].startAnimation(endAnimation)
                    }, (delayToPop*3).toLong())
                }

                if (trick.trickPieces.size < 4) {
                    trickPieceViews[3].visibility = View.INVISIBLE
                } else {
                    trickPieceViews[3].postDelayed({
                        dicePopPlayer.start()
                        val trickPiece = trick.trickPieces[3]
                        trickPieceViews[3].setTrickPiece(trickPiece)
                        trickPieceViews[3].visibility = View.VISIBLE
                        trickPieceViews[3].startAnimation(endAnimation)
                    }, (delayToPop*4).toLong())
                }

                // Lets a subclass post pops for its extra slots after the four built-in ones are
                // scheduled.
                setupRemainingDelayedAppearAnimations(context)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Nothing to do
            }
        })
        diceRollPlayer.start()
        trickPieceViews[0].startAnimation(animation1stPiece)
        if (trickPieceViews[1].visibility == View.VISIBLE) {
            trickPieceViews[1].startAnimation(animation2ndPiece)
        }
        if (trickPieceViews[2].visibility == View.VISIBLE) {
            trickPieceViews[2].startAnimation(animation3rdPiece)
        }
        if (trickPieceViews[3].visibility == View.VISIBLE) {
            trickPieceViews[3].startAnimation(animation4thPiece)
        }
    }

    open fun setupRemainingDummyPieces() {
        // Nothing to do
    }

    open fun setupRemainingDelayedAppearAnimations(context: Context) {
        // Nothing to do
    }

    /**
     * Shows the trick without animation or sound and leaves every dummy view hidden. The trick
     * must have no more pieces than there are piece views, since each piece index is used directly
     * as a view index.
     */
    fun load(trick: Trick) {
        this.trick = trick
        hideAllTrickPieceViews()
        hideAllDummyPieces()
        // Slots at or past the piece count stay hidden from the earlier hide call.
        for (index in 0 until trick.trickPieces.size) {
            val trickPiece = trick.trickPieces[index]
            val pieceView = trickPieceViews[index]
            pieceView.visibility = View.VISIBLE
            pieceView.setTrickPiece(trickPiece)
        }
    }
}
