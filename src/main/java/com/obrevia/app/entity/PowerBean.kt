/*
 * Pairs an appliance name with its power draw, both held as strings, and decodes key-XORed UTF-8
 * bytes through a static helper.
 */
package com.obrevia.app.entity

import java.nio.charset.StandardCharsets

/**
 * 电器耗电
 * @param appliance 名称
 * @param power 用电功率
 * */
data class PowerBean(
    val appliance: String,
    val power: String,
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
                if (j >= keyLength) {
                    j = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[j].toInt()).toByte()
                j++
            }
            return bytes
        }
    }
}
