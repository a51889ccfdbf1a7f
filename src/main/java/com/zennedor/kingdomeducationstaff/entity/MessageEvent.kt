/*
 * Pairs an action name with an optional payload that can be replaced later.
 */
package com.zennedor.kingdomeducationstaff.entity

data class MessageEvent(val action:String, var obj:Any?)
