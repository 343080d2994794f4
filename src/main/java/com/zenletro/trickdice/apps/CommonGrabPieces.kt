package com.zenletro.trickdice.apps

class CommonGrabPieces {

    companion object {

        fun getTailGrabPiece() : TrickPiece {
            val tailGrab = TrickPiece()
            tailGrab.setLine1("TAIL")
            tailGrab.setLine2("GRAB")
            tailGrab.setInstructionKey("TailGrab")
            tailGrab.setType(TrickPieceType.GRAB)
            return tailGrab
        }
        fun getNoseGrabPiece(): TrickPiece {
            val noseGrabPiece = TrickPiece()
            noseGrabPiece.setLine1("NOSE")
            noseGrabPiece.setLine2("GRAB")
            noseGrabPiece.setInstructionKey("NoseGrab")
            noseGrabPiece.setType(TrickPieceType.GRAB)
            return noseGrabPiece
        }
        fun getNoGrabPiece():TrickPiece {
            val noGrabPiece = TrickPiece()
            noGrabPiece.setLine1("NO")
            noGrabPiece.setLine2("GRAB")
            noGrabPiece.setInstructionKey("NoGrab")
            noGrabPiece.setType(TrickPieceType.GRAB)
            return noGrabPiece
        }
        fun getCrailGrabPiece() : TrickPiece {
            val crailGrabPiece = TrickPiece()
            crailGrabPiece.setLine1("CRAIL")
            crailGrabPiece.setLine2("GRAB")
            crailGrabPiece.setInstructionKey("CrailGrab")
            crailGrabPiece.setType(TrickPieceType.GRAB)
            return crailGrabPiece
        }

        fun getIndyGrabPiece() : TrickPiece {
            val indyPiece = TrickPiece()
            indyPiece.setLine1("INDY")
            indyPiece.setLine2("GRAB")
            indyPiece.setInstructionKey("IndyGrab")
            indyPiece.setType(TrickPieceType.GRAB)
            return indyPiece
        }

        fun getRoastBeefGrabPiece() : TrickPiece {
            val roastBeefPiece = TrickPiece()
            roastBeefPiece.setLine1("ROAST")
            roastBeefPiece.setLine2("BEEF")
            roastBeefPiece.setLine3("GRAB")
            roastBeefPiece.setInstructionKey("RoastBeefGrab")
            roastBeefPiece.setType(TrickPieceType.GRAB)
            return roastBeefPiece
        }

        fun getStalefishGrabPiece() : TrickPiece {
            val stalefishPiece = TrickPiece()
            stalefishPiece.setLine1("STALEFISH")
            stalefishPiece.setLine2("GRAB")
            stalefishPiece.setInstructionKey("StalefishGrab")
            stalefishPiece.setType(TrickPieceType.GRAB)
            return stalefishPiece
        }

        fun getMuteGrabPiece() : TrickPiece {
            val piece = TrickPiece()
            piece.setLine1("MUTE")
            piece.setLine2("GRAB")
            piece.setInstructionKey("MuteGrab")
            piece.setType(TrickPieceType.GRAB)
            return piece
        }

        fun getJapanGrabPiece() : TrickPiece {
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
        fun getAnyGrabPiece() : TrickPiece {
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
