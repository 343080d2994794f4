/*
 * Treats two tricks as equal when their joined piece names match, ignoring colour, type and key.
 */
package com.zenletro.trickdice.apps

class TrickEquivalence
{
    companion object
    {
        fun isEqual(trick1: Trick, trick2: Trick): Boolean
        {
            return trick1.getName() == trick2.getName()
        }
    }
}
