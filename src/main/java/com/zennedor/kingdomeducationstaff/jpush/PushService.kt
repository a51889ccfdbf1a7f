/*
 * Subclasses JCommonService unchanged, giving JPush a service class inside this app.
 */
package com.zennedor.kingdomeducationstaff.jpush

import cn.jpush.android.service.JCommonService

class PushService: JCommonService()
