package com.selmemex.mobilesdk.model

import expandable.ExpandableParent

/**
 * Data class representing a category of consent notices, and the notices that belong to it.
 * It extends ExpandableParent with its name and child items.
 * This data class has eight properties:
 *
 *@param name - a String representing the name of the category.
 *@param iconResource - an Int representing the ID of an icon resource, which is used to display the category icon.
 *@param childItems - A list of Description objects representing the child items of the category.
 *@param noticeList - a list of ConsentNotice objects representing the notices that belong to the category.
 *@param isAudit - a Boolean value indicating whether the category is an audit category.
 *@param isExpanded - a Boolean value indicating whether the category is currently expanded or not when it is displayed in a UI.
 *@param isStack - a Boolean value indicating whether the category is a stack.
 *@param stackDetailsList - a list of Category objects holding the details of the stack.
 *@constructor Creates a new instance of Category with the given values for the above mentioned properties.
 */

 data class Category(
    val name:String,
    val iconResource: Int,
    val childItems: List<Description>,
    val noticeList: List<ConsentNotice> = ArrayList(),
    val isAudit: Boolean = false,
    val isExpanded: Boolean = false,
    val isStack: Boolean = false,
    val stackDetailsList: List<Category> = ArrayList()
) : ExpandableParent(name, childItems)
