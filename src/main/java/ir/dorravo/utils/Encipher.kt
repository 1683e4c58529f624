package ir.dorravo.utils

/**
 * This class Provides method to cipher and decipher using Vigenere cipher
 * This class is just supposed to be internal
 */
internal object Encipher {
    /**
     * This method returns ciphered character
     */
    private fun cipherChar(char: Char, keyChar: Char): Char {
        var mA = char
        if (char.isLowerCase()) {
            // Both codes are ASCII values, not letter indexes; 'a' with key 'a' gives (97 + 97) %
            // 26 = 12, so 'm'. Non-letters pass through unchanged.
            mA = ((char.code + keyChar.lowercaseChar().code) % 26 + 'a'.code).toChar()
        } else if (mA.isUpperCase()) {
            val c = mA.lowercaseChar()
            mA = ((c.code + keyChar.lowercaseChar().code) % 26 + 'a'.code).toChar()
            mA = mA.uppercaseChar()
        }
        return mA
    }

    /**
     * This method returns deciphered character
     */
    private fun decipherChar(char: Char, keyChar: Char): Char {
        var mA = char
        if (char.isLowerCase()) {
            // Adding 40 keeps the difference non-negative for letter keys, and the offsets cancel
            // cipherChar's: 'm' with key 'a' gives (109 - 97 + 40) % 26 = 0, so 'a'.
            mA = ((char.code - keyChar.lowercaseChar().code + 40) % 26 + 'a'.code).toChar()
        } else if (mA.isUpperCase()) {
            val c = mA.lowercaseChar()
            mA = ((c.code - keyChar.lowercaseChar().code + 40) % 26 + 'a'.code).toChar()
            mA = mA.uppercaseChar()
        }
        return mA
    }


    /**
     * This method returns new key
     */
    private fun extendKey(text: String, key: String): String {
        // Repeats the key to the text length, e.g. text "hello" and key "ab" give "ababa". An
        // empty key with non-empty text throws when key[0] is read.
        var i = 0
        var newKey = ""
        while (newKey.length < text.length) {
            if (i == key.length) i = 0
            newKey += key[i]
            i++
        }
        return newKey
    }

    /**
     * This method returns ciphered text
     */
    fun cipherText(string: String, key: String): String {
        val mKey = extendKey(string, key)
        var shiftedText: String = ""
        // Key characters are consumed by position, so spaces and punctuation also advance the key.
        for (i in 0..string.length - 1) {
            shiftedText += cipherChar(string[i], mKey[i])
        }
        return shiftedText
    }

    /**
     * This method returns deciphered text
     */
    fun decipherText(cipheredText: String, key: String): String {
        // Must use the same key as cipherText, since the key is extended the same way for any text
        // of the same length.
        val mKey = extendKey(cipheredText, key)
        var decipheredText: String = ""
        for (i in 0..cipheredText.length - 1) {
            decipheredText += decipherChar(cipheredText[i], mKey[i])
        }
        return decipheredText

    }
}
