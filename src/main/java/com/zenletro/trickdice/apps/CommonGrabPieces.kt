/*
 * Supplies the grab dice pieces as companion getters, each building a new GRAB-typed TrickPiece on
 * every access. Display text is split across line1 to line3, and instructionKey names the matching
 * instructions. A change to one returned piece never reaches later calls.
 */
package com.zenletro.trickdice.apps

class CommonGrabPieces {

    companion object {

        val tailGrabPiece: TrickPiece get() {
            val tailGrab = TrickPiece()
            tailGrab.line1 = "TAIL"
            tailGrab.line2 = "GRAB"
            tailGrab.instructionKey = "TailGrab"
            tailGrab.type = TrickPieceType.GRAB
            return tailGrab
        }
        val noseGrabPiece: TrickPiece get() {
            val noseGrabPiece = TrickPiece()
            noseGrabPiece.line1 = "NOSE"
            noseGrabPiece.line2 = "GRAB"
            noseGrabPiece.instructionKey = "NoseGrab"
            noseGrabPiece.type = TrickPieceType.GRAB
            return noseGrabPiece
        }
        /**
         * "No grab" is still a GRAB piece, so it fills a grab slot like any real grab.
         */
        val noGrabPiece: TrickPiece get() {
            val noGrabPiece = TrickPiece()
            noGrabPiece.line1 = "NO"
            noGrabPiece.line2 = "GRAB"
            noGrabPiece.instructionKey = "NoGrab"
            noGrabPiece.type = TrickPieceType.GRAB
            return noGrabPiece
        }
        val crailGrabPiece: TrickPiece get() {
            val crailGrabPiece = TrickPiece()
            crailGrabPiece.line1 = "CRAIL"
            crailGrabPiece.line2 = "GRAB"
            crailGrabPiece.instructionKey = "CrailGrab"
            crailGrabPiece.type = TrickPieceType.GRAB
            return crailGrabPiece
        }

        val indyGrabPiece: TrickPiece get() {
            val indyPiece = TrickPiece()
            indyPiece.line1 = "INDY"
            indyPiece.line2 = "GRAB"
            indyPiece.instructionKey = "IndyGrab"
            indyPiece.type = TrickPieceType.GRAB
            return indyPiece
        }

        val roastBeefGrabPiece: TrickPiece get() {
            val roastBeefPiece = TrickPiece()
            roastBeefPiece.line1 = "ROAST"
            roastBeefPiece.line2 = "BEEF"
            // The only grab that uses three lines, since its name is two words plus "GRAB".
            roastBeefPiece.line3 = "GRAB"
            roastBeefPiece.instructionKey = "RoastBeefGrab"
            roastBeefPiece.type = TrickPieceType.GRAB
            return roastBeefPiece
        }

        val stalefishGrabPiece: TrickPiece get() {
            val stalefishPiece = TrickPiece()
            // A single long word on line1, unlike the other grabs, which split the name across
            // lines.
            stalefishPiece.line1 = "STALEFISH"
            stalefishPiece.line2 = "GRAB"
            stalefishPiece.instructionKey = "StalefishGrab"
            stalefishPiece.type = TrickPieceType.GRAB
            return stalefishPiece
        }

        val muteGrabPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.line1 = "MUTE"
            piece.line2 = "GRAB"
            piece.instructionKey = "MuteGrab"
            piece.type = TrickPieceType.GRAB
            return piece
        }

        val japanGrabPiece: TrickPiece get() {
            val japanPiece = TrickPiece()
            japanPiece.line1 = "JAPAN"
            japanPiece.line2 = "GRAB"
            japanPiece.instructionKey = "JapanGrab"
            japanPiece.type = TrickPieceType.GRAB
            return japanPiece
        }

        /**
         * The one grab marked red; it asks the rider to choose a grab rather than naming one.
         */
        val anyGrabPiece: TrickPiece get() {
            val allGrabs = TrickPiece()
            allGrabs.line1 = "CHOOSE"
            allGrabs.line2 = "A-GRAB"
            allGrabs.instructionKey = "AnyGrab"
            allGrabs.type = TrickPieceType.GRAB
            allGrabs.isRedColor = true
            return allGrabs
        }
    }
}
