package com.obrevia.app.entity

/**
 * 省电小技巧
 * @param title 标题
 * @param content 内容
 * */
data class PowerSavingBean(
    val title: String,
    val content: String,
)
