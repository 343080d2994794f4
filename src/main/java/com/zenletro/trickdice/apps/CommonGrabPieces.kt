package com.zenletro.trickdice.apps

class CommonGrabPieces {

    companion object {

        val tailGrabPiece: TrickPiece get() {
            val tailGrab = TrickPiece()
            tailGrab.setLine1("TAIL")
            tailGrab.setLine2("GRAB")
            tailGrab.setInstructionKey("TailGrab")
            tailGrab.setType(TrickPieceType.GRAB)
            return tailGrab
        }
        val noseGrabPiece: TrickPiece get() {
            val noseGrabPiece = TrickPiece()
            noseGrabPiece.setLine1("NOSE")
            noseGrabPiece.setLine2("GRAB")
            noseGrabPiece.setInstructionKey("NoseGrab")
            noseGrabPiece.setType(TrickPieceType.GRAB)
            return noseGrabPiece
        }
        val noGrabPiece: TrickPiece get() {
            val noGrabPiece = TrickPiece()
            noGrabPiece.setLine1("NO")
            noGrabPiece.setLine2("GRAB")
            noGrabPiece.setInstructionKey("NoGrab")
            noGrabPiece.setType(TrickPieceType.GRAB)
            return noGrabPiece
        }
        val crailGrabPiece: TrickPiece get() {
            val crailGrabPiece = TrickPiece()
            crailGrabPiece.setLine1("CRAIL")
            crailGrabPiece.setLine2("GRAB")
            crailGrabPiece.setInstructionKey("CrailGrab")
            crailGrabPiece.setType(TrickPieceType.GRAB)
            return crailGrabPiece
        }

        val indyGrabPiece: TrickPiece get() {
            val indyPiece = TrickPiece()
            indyPiece.setLine1("INDY")
            indyPiece.setLine2("GRAB")
            indyPiece.setInstructionKey("IndyGrab")
            indyPiece.setType(TrickPieceType.GRAB)
            return indyPiece
        }

        val roastBeefGrabPiece: TrickPiece get() {
            val roastBeefPiece = TrickPiece()
            roastBeefPiece.setLine1("ROAST")
            roastBeefPiece.setLine2("BEEF")
            roastBeefPiece.setLine3("GRAB")
            roastBeefPiece.setInstructionKey("RoastBeefGrab")
            roastBeefPiece.setType(TrickPieceType.GRAB)
            return roastBeefPiece
        }

        val stalefishGrabPiece: TrickPiece get() {
            val stalefishPiece = TrickPiece()
            stalefishPiece.setLine1("STALEFISH")
            stalefishPiece.setLine2("GRAB")
            stalefishPiece.setInstructionKey("StalefishGrab")
            stalefishPiece.setType(TrickPieceType.GRAB)
            return stalefishPiece
        }

        val muteGrabPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.setLine1("MUTE")
            piece.setLine2("GRAB")
            piece.setInstructionKey("MuteGrab")
            piece.setType(TrickPieceType.GRAB)
            return piece
        }

        val japanGrabPiece: TrickPiece get() {
            val japanPiece = TrickPiece()
            japanPiece.setLine1("JAPAN")
            japanPiece.setLine2("GRAB")
            japanPiece.setInstructionKey("JapanGrab")
            japanPiece.setType(TrickPieceType.GRAB)
            return japanPiece
        }

        /**
         * This is the only grab marked red, and its text reads "CHOOSE" and "A-GRAB" rather than
         * naming a grab.
         */
        val anyGrabPiece: TrickPiece get() {
            val allGrabs = TrickPiece()
            allGrabs.setLine1("CHOOSE")
            allGrabs.setLine2("A-GRAB")
            allGrabs.setInstructionKey("AnyGrab")
            allGrabs.setType(TrickPieceType.GRAB)
            allGrabs.setRedColor(true)
            return allGrabs
        }
    }
}
