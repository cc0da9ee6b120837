package com.obrevia.app.entity

import java.nio.charset.StandardCharsets

/**
 * 电费
 * @param index 排序
 * @param province 省或市
 * @param price 价格
 * */
data class ElectricityBean(
    val index: Int,
    val province: String, // 省
    val price: String,    // 价格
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
