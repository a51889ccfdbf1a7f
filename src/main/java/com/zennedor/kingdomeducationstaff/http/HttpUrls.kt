/*
 * Constants for the API base host, the media storage host, and a query suffix for video URLs.
 */
package com.zennedor.kingdomeducationstaff.http

object HttpUrls {
    const val API_HOST = "https://203.0.113.93:9000"

    const val OSS_HOST = "https://media-bucket.example/"

    const val OSS_VIDEO = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto"
}
