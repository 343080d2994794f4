package com.zenletro.trickdice.apps

/**
 * Process-wide mutable settings shared by every caller. The defaults are Easy for each difficulty
 * and Off for each line slot, so slots 1 and 2 must be changed before
 * SkateCreateALineTrickComposer can build a line.
 */
object SkateDiceSettings {
    var flatgroundDifficulty: Difficulty = Difficulty.Easy
    var railDifficulty: Difficulty = Difficulty.Easy
    var bowlDifficulty: Difficulty = Difficulty.Easy
    var createALineTrick1: SkateCreateALineTrickType = SkateCreateALineTrickType.Off
    var createALineTrick2: SkateCreateALineTrickType = SkateCreateALineTrickType.Off
    var createALineTrick3: SkateCreateALineTrickType = SkateCreateALineTrickType.Off
    var numberOfCreateALineTricks: Int = 1
}
