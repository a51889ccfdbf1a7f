package com.common.myapplibrary;

import androidx.core.content.FileProvider;

/**
 * Note:
 *      1.androidManixfest文件中注册
 */
public class MyFileProvider extends FileProvider {
}
