/*
 * An empty class that holds no fields and no methods.
 */
package com.zennedor.kingdomeducationstaff.entity

class MsgTypeBean
