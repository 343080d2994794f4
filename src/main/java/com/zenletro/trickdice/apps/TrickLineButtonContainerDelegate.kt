/*
 * Callbacks for the owner of a TrickLineButtonContainer to show or hide a go button.
 */
package com.zenletro.trickdice.apps

interface TrickLineButtonContainerDelegate
{
    fun showGoButton()
    fun hideGoButton()
}
