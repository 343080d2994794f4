/*
 * Shows one trick piece, taken from the launching intent, with its instruction text looked up from
 * string resources. Subclasses fill in setupTrickType and setupSettingsLoader, which run before
 * the piece is read, and supply the prefix used for standard pieces. settingsLoader is lateinit,
 * so a subclass must assign it before onResume or onPause, which both save through it.
 */
package com.zenletro.trickdice.apps

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

abstract class TricktionaryActivity : AppCompatActivity() {

    private lateinit var trickPieceView: TrickPieceView
    private lateinit var toolbar: Toolbar
    private lateinit var instructionsTextView: TextView
    private lateinit var trickPiece: TrickPiece
    lateinit var settingsLoader: SettingsLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tricktionary)

        toolbar = findViewById(R.id.toolbar)
        trickPieceView = findViewById(R.id.tricktionaryPiece)
        instructionsTextView = findViewById(R.id.instructionsTextView)

        setupTrickType()
        setupSettingsLoader()

        // A missing "TrickPiece" extra makes this cast throw, so every launching intent must carry
        // one.
        trickPiece = intent.getSerializableExtra("TrickPiece") as TrickPiece
        trickPieceView.setTrickPiece(trickPiece)
        instructionsTextView.text = getInstructions(trickPiece.instructionKey)

        setSupportActionBar(toolbar)
    }

    open fun setupSettingsLoader() {
    }

    open fun setupTrickType() {
    }

    abstract fun getInstructionsPrefix(): String

    // Resolves the instruction text from a string resource named after the piece's key.
    private fun getInstructions(key: String): String {
        // Only STANDARD pieces get the subclass prefix: prefix "p_" and key "ollie" look up
        // "p_ollie"; CORK and GRAB use the key as is; other types give null.
        val instructionsId: String? =
                when (trickPiece.type) {
                    TrickPieceType.CORK -> {
                        key
                    }

                    TrickPieceType.STANDARD -> {
                        getInstructionsPrefix() + key
                    }

                    TrickPieceType.GRAB -> {
                        key
                    }

                    else -> null
                }

        // getIdentifier returns 0 when no string has this name, and getString(0) then throws.
        val id = resources.getIdentifier(instructionsId, "string", packageName)
        return getString(id)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.tricktionary_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        settingsLoader.save(applicationContext)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        settingsLoader.save(applicationContext)
    }
}
