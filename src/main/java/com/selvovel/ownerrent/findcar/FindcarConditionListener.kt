/*
 * Three callbacks: receive filter conditions, show the empty car-model view, and hideLoading,
 * which returns a String.
 */
package com.selvovel.ownerrent.findcar

import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity

interface FindcarConditionListener {
    /**
     * 为筛选项赋值
     */
    fun setCondition(condition: FindcarConditionEntity?)

    /**
     * 显示车型的 EmptyView
     */
    fun showEmpty()

    fun hideLoading() :  String
}
