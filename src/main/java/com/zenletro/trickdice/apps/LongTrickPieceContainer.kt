/*
 * Extends the trick piece container to a six-slot layout by adding a fifth and sixth piece view
 * and dummy image to the lists the base class keeps, then driving them through the same overridden
 * hooks. Each hook calls up to the base first and then handles the slots at indices 4 and 5 based
 * on the current trick's length. Slots beyond the trick's piece count stay hidden. Filled slots
 * get either a roll animation or a delayed runnable that plays the pop sound, binds the piece and
 * runs the set-down animation. Taps on the extra views go to the shared delegate with the matching
 * piece.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

class LongTrickPieceContainer : TrickPieceContainer {

    override fun getResourceID() : Int {
        // The inflated layout must define trickPiece5, trickPiece6, dummyPiece5 and dummyPiece6,
        // because the lookups below expect non-null views with those ids.
        return R.layout.six_piece_trick_container
    }

    /**
     * Both shorter constructors chain into the three-argument one, so creation from code and from
     * XML reach the same base setup.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs : AttributeSet?, defStyle : Int) : super(context, attrs, defStyle)

    override fun setupTrickPieceViews() {
        super.setupTrickPieceViews()
        val trickPiece5 : TrickPieceView = this.findViewById(R.id.trickPiece5)
        trickPiece5.setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                // Taps do nothing while no trick is loaded; otherwise the fifth piece, at index 4,
                // goes to the delegate.
                trick?. let {
                    delegate.didTapTrickPieceView(it.trickPieces[4])
                }
            }
        })
        val trickPiece6 : TrickPieceView = this.findViewById(R.id.trickPiece6)
        trickPiece6.setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                trick?. let {
                    delegate.didTapTrickPieceView(it.trickPieces[5])
                }
            }
        })
        // These are appended only after the super call, and the rest of this class reaches them at
        // indices 4 and 5, which holds only if the base call added exactly four views first.
        trickPieceViews.add(trickPiece5)
        trickPieceViews.add(trickPiece6)
    }

    override fun setupDummyViews() {
        super.setupDummyViews()
        val dummy5 : ImageView = this.findViewById(R.id.dummyPiece5)
        val dummy6 : ImageView = this.findViewById(R.id.dummyPiece6)

        // The same ordering rule applies here: dummies 5 and 6 must land at indices 4 and 5, after
        // the base class's entries.
        dummyPieceViews.add(dummy5)
        dummyPieceViews.add(dummy6)
    }

    override fun getTrickPieceSize() : Int {
        // Three pieces fit per row once 20 pixels are taken off the width: a 320-wide container
        // gives (320 - 20) / 3 = 100, and integer division drops any remainder, so 321 also gives
        // 100.
        return ( layoutParams.width - 20 ) / 3
    }

    override fun loadTrickAnimatedNoPreviousTrick(context: Context) {
        super.loadTrickAnimatedNoPreviousTrick(context)

        // One set-down animation instance is shared by both delayed runnables below.
        val endAnimation : Animation = AnimationUtils.loadAnimation(context, R.anim.dice_set_down)

        // The double-bang makes this method throw if it is called before a trick is set.
        trick!!. let {
            // location5
            when { (it.trickPieces.size >= 5) -> {
                // The dummy shows at once as a placeholder while the real piece waits for its
                // delay.
                dummyPieceViews[4].visibility = View.VISIBLE
                // After 5000 ms the fifth piece pops in, and the sixth follows at 6000 ms, so the
                // two land one second apart in slot order.
                trickPieceViews[4].postDelayed(object : Runnable {
                    override fun run() {
                        dicePopPlayer.start()
                        // The piece comes from the trick whose length was checked above, even if
                        // another trick is current when the runnable fires.
                        it. let { trick ->
                            val trickPiece: TrickPiece = trick.trickPieces[4]
                            trickPieceViews[4].setTrickPiece(trickPiece)
                            trickPieceViews[4].visibility = View.VISIBLE
                            trickPieceViews[4].startAnimation(endAnimation)
                        }
                    }
                }, 5000)
            }
            }
            // location6
            when { (it.trickPieces.size >= 6) -> {
               dummyPieceViews[5].visibility = View.VISIBLE
                trickPieceViews[5].postDelayed(object : Runnable {
                    override fun run() {
                        dicePopPlayer.start()
                        it. let { trick ->
                            val trickPiece: TrickPiece = trick.trickPieces[5]
                            trickPieceViews[5].setTrickPiece(trickPiece)
                            trickPieceViews[5].visibility = View.VISIBLE
                            trickPieceViews[5].startAnimation(endAnimation)
                        }
                    }
                }, 6000)
            }
            }
        }
    }

    // 5th piece is lower middle, 6th is lower right corner

    override fun getPiece2StartingAnimation(context: Context) : Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_upper_middle)
    }

    override fun getPiece3StartingAnimation(context: Context) : Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_upper_right_corner)
    }

    override fun getPiece4StartingAnimation(context: Context) : Animation {
        return AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_left_corner)
    }

    /**
     * Only slots that are currently visible get their roll animation, so slots hidden for a
     * shorter trick are left alone; each slot gets its own freshly loaded Animation.
     */
    override fun createALineDiceRollAnimationStart(context: Context) {
        super.createALineDiceRollAnimationStart(context)
        val piece5StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_middle)
        val piece6StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_right_corner)
        when {
            trickPieceViews[4].visibility == View.VISIBLE ->
                trickPieceViews[4].startAnimation(piece5StartingAnimation)
        }
        when {
            trickPieceViews[5].visibility == View.VISIBLE ->
                trickPieceViews[5].startAnimation(piece6StartingAnimation)
        }
    }

    /**
     * This runs the same visibility-gated roll as the line start, after the base has handled the
     * earlier slots; the trick argument is only passed on to the base.
     */
    override fun loadTrickAnimatedExistingTrick(context: Context, trick: Trick) {
        super.loadTrickAnimatedExistingTrick(context, trick)
        val piece5StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_middle)
        val piece6StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_right_corner)
        when {
            trickPieceViews[4].visibility == View.VISIBLE ->
                trickPieceViews[4].startAnimation(piece5StartingAnimation)
        }
        when {
            trickPieceViews[5].visibility == View.VISIBLE ->
                trickPieceViews[5].startAnimation(piece6StartingAnimation)
        }
    }

    override fun setupRemainingDummyPieces() {

        val piece5StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_middle)
        val piece6StartingAnimation = AnimationUtils.loadAnimation(context, R.anim.dice_roll_lower_right_corner)
        // With no trick loaded, neither dummy changes. Otherwise a five-piece trick shows dummy 5
        // and hides dummy 6, and a three-piece trick hides both.
        trick?. let { trick ->
            when {
                (trick.trickPieces.size < 5) -> {
                    piece5StartingAnimation.fillAfter = false
                    dummyPieceViews[4].visibility = View.INVISIBLE
                }
                else -> dummyPieceViews[4].visibility = View.VISIBLE
            }
            when {
                (trick.trickPieces.size < 6) -> {
                    piece6StartingAnimation.fillAfter = false
                    dummyPieceViews[5].visibility = View.INVISIBLE
                }
                else -> dummyPieceViews[5].visibility = View.VISIBLE
            }
        }
    }

    override fun setupRemainingDelayedAppearAnimations(context: Context) {
        val endAnimation : Animation = AnimationUtils.loadAnimation(context, R.anim.dice_set_down)

        // Unlike loadTrickAnimatedNoPreviousTrick, this tolerates a null trick, and short tricks
        // actively hide the slot instead of leaving it as it was.
        trick?. let {
            // location5
            when {
                (it.trickPieces.size < 5) ->
                    trickPieceViews[4].visibility = View.INVISIBLE
                else ->
                    trickPieceViews[4].postDelayed(object : Runnable {
                        override fun run() {
                            dicePopPlayer.start()
                            // This reads from the trick captured when the runnable was posted, not
                            // from whatever trick is current when it fires.
                            val trickPiece : TrickPiece = it.trickPieces[4]
                            trickPieceViews[4].setTrickPiece(trickPiece)
                            trickPieceViews[4].visibility = View.VISIBLE
                            trickPieceViews[4].startAnimation(endAnimation)
                        }
                    }, 5000)
            }
            // location6
            when {
                (it.trickPieces.size < 6) ->
                    trickPieceViews[5].visibility = View.INVISIBLE
                else -> {
                    trickPieceViews[5].postDelayed(object : Runnable {
                        override fun run() {
                            dicePopPlayer.start()
                            val trickPiece : TrickPiece = it.trickPieces[5]
                            trickPieceViews[5].setTrickPiece(trickPiece)
                            trickPieceViews[5].visibility = View.VISIBLE
                            trickPieceViews[5].startAnimation(endAnimation)
                        }
                    }, 6000)
                }
            }
        }
    }

    }
