/*
 * Holds an access key id, its secret and a security token as nullable strings.
 */
package com.zennedor.kingdomeducationstaff.entity

class OssKeyEntity {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
}
