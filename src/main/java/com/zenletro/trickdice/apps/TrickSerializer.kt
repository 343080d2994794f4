package com.zenletro.trickdice.apps

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Handles the serialization of the current/previously rolled tricks.
 * This is effectively a global object. The class is defined such that there are no instance methods.
 */
class TrickSerializer {
    companion object {
        fun save(trick: Trick, context: Context) {
            // Must match the name loadPreviousTrick reads. MODE_PRIVATE overwrites, so only the
            // last saved trick is kept.
            val filename = "trick"
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { fos ->
                ObjectOutputStream(fos).writeObject(trick)
            }
        }

        fun loadPreviousTrick(context: Context): Trick? {
            val filename = "trick"
            val file = File(context.filesDir, filename)
            // A missing or unreadable file means there is no previous trick, so this returns null
            // instead of throwing.
            if (file.isFile && file.canRead()) {
                context.openFileInput(filename).use {
                        fis->ObjectInputStream(fis).use {
                        // Throws ClassCastException if the file holds something other than a
                        // Trick.
                        ois-> val trick = ois.readObject() as Trick
                    trick.setTrickPiecesAfterRoll() // makes sure the trick pieces are set after loading
                    return trick
                }
                }
            } else {
                return null
            }
        }
    }
}
