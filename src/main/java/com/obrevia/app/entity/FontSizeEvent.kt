/*
 * Carries one font size as a Float in an immutable event value, plus a static helper that decodes
 * key-XORed bytes into UTF-8 text.
 */
package com.obrevia.app.entity

import java.nio.charset.StandardCharsets

/**
 * 字体大小
 * @param fontSize 大小
 * */
data class FontSizeEvent(
    val fontSize: Float
){
    companion object{
        @JvmStatic
        fun decodeXorText(bytes: ByteArray, key: ByteArray): String {
            val outputBytes = xorBytes(bytes, key)
            return String(outputBytes, StandardCharsets.UTF_8)
        }
        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val length = bytes.size
            val keyLength = key.size
            var j = 0
            for (i in 0 until length) {
                // With an empty key, this check resets j to zero and key[0] then throws for any
                // non-empty input. Empty input simply yields an empty string.
                if (j >= keyLength) {
                    j = 0
                }
                // Only the low eight bits survive the conversion back to Byte, so XORing twice
                // with the same key restores the original bytes.
                bytes[i] = (bytes[i].toInt() xor key[j].toInt()).toByte()
                j++
            }
            return bytes
        }
    }
}
