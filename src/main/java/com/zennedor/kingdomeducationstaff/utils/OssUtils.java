/*
 * Uploads local files to an object storage bucket through the Alibaba Cloud OSS Android SDK, using
 * temporary STS credentials fetched from the app's own API. A lazily created singleton holds the
 * application context. initAliOss() requests the credentials, and when they arrive it builds the
 * shared static OSSClient. Until that client exists, doesObjectExist answers false and both upload
 * methods show a toast and return, so the credential request must have succeeded before uploads
 * can work. Uploads run asynchronously, and progress and completion both reach the caller's
 * OssCallbackListener.
 */
package com.zennedor.kingdomeducationstaff.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zennedor.kingdomeducationstaff.MyApplication;
import com.zennedor.kingdomeducationstaff.entity.OssKeyEntity;
import com.zennedor.kingdomeducationstaff.http.HttpRequest;
import com.zennedor.kingdomeducationstaff.http.HttpUrls;
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils;
import com.common.myapplibrary.network.MyObserver;
import com.common.myapplibrary.utils.FileUtils;
import com.common.myapplibrary.utils.MD5Utils;
import com.common.myapplibrary.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public class OssUtils {
    /**
     * Default service endpoint. The system property oss.endpoint takes its place when the client
     * is built.
     */
    private static final String endpoint = "https://oss-cn-chengdu.aliyuncs.com";
    private static final String bucketName = "example-bucket";
    private static Context mContext = null;
    /**
     * Created on the first getInstance call with the application context.
     */
    private static OssUtils ossUtils = null;
    /**
     * Shared by every upload and existence check. It stays null until a credential request
     * succeeds and is rebuilt each time new credentials arrive.
     */
    private static OSSClient ossClient = null;
    /**
     * Counts retries after failed credential requests and is reset to 0 on success. Failures that
     * see 0, 1 and 2 each send a new request, and a failure that sees 3 stops, so one run allows
     * at most three retries.
     */
    private int linkNum = 0;

    private OssUtils(Context context) {
        mContext = context;
    }

    /**
     * 上传文件的访问地址前缀，系统属性 oss.host 可替换
     */
    public static String getHost() {
        return System.getProperty("oss.host", HttpUrls.OSS_HOST);
    }

    /**
     * The first call fixes mContext to the application context, which the credential request and
     * the OSS client then use.
     */
    public static OssUtils getInstance() {
        if (ossUtils == null)
            ossUtils = new OssUtils(MyApplication.getContext());
        return ossUtils;
    }

    /**
     * 签名授权
     */
    public OssUtils initAliOss() {
        // The returned instance may not have a client yet, because the client is built only inside
        // onSuccess.
        HttpRequest.INSTANCE.send(mContext,
                RetrofitUtils.getApiServer().getOss(),
                new MyObserver<OssKeyEntity>() {
                    @Override
                    public void onSuccess(OssKeyEntity data) {
                        linkNum = 0;
                        initAliOss(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (linkNum < 3) {
                            initAliOss();
                            linkNum++;
                        }
                    }
                });
        return ossUtils;
    }

    /**
     * Builds a new client from one set of STS credentials and replaces any previous client.
     */
    private void initAliOss(String accessKeyId, String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId, accessKeySecret, securityToken);

        // Timeouts are in milliseconds: 3000 to connect and 30000 on the socket.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(3 * 1000); // 连接超时
        conf.setSocketTimeout(3 * 10 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        // 系统属性 oss.endpoint 可替换 endpoint
        ossClient = new OSSClient(mContext, System.getProperty("oss.endpoint", endpoint), credentialProvider, conf);
    }

    /**
     * 判断oss上是否存在文件名
     */
    public boolean doesObjectExist(String name) {
        // Without a client the answer is false, the same as for a missing object or a failed
        // check, so callers cannot tell these cases apart.
        if (null == ossClient)
            return false;
        try {
            return ossClient.doesObjectExist(bucketName, name);
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 单个文件上传
     */
    public void uploadFile(String filePath, final OssCallbackListener<PutObjectRequest, PutObjectResult> callback) {
        if (null == ossClient) {
            ToastUtils.showToast("oss初始化失败");
            return;
        }
        // The object key is the MD5 of the text before the first dot plus the current millis,
        // followed by the file's extension. For example, "report.v2.pdf" becomes
        // "android/<md5>.pdf". An empty name stays empty and gives the key "android/".
        String nameWithSuffix = FileUtils.getNameWithSuffix(filePath);
        if (!TextUtils.isEmpty(nameWithSuffix)) {
            String[] split = nameWithSuffix.split("\\.");
            nameWithSuffix = MD5Utils.MD5(split[0] + System.currentTimeMillis());
            if (split.length > 1) {
                nameWithSuffix = nameWithSuffix + "." + split[split.length - 1];
            }
        }
        // Every key is placed under the "android/" prefix in the bucket.
        PutObjectRequest put = new PutObjectRequest(bucketName,
                String.format("android/%s", nameWithSuffix), filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("application/octet-stream");
        // Content-MD5 is computed from the file's bytes so the server can check what it receives.
        // If reading the file fails, the error is printed and the upload goes ahead without that
        // header.
        try {
            objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(objectMetadata);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Converts bytes to a whole percent. For example, 512 of 2048 bytes gives 25.
                callback.onProgress((int) ((float) currentSize / totalSize * 100));
            }
        });
        // The listener extends the SDK completion callback, so the same object receives onSuccess
        // or onFailure once this request ends.
        ossClient.asyncPutObject(put, callback);
    }

    /**
     * 多文件上传
     */
    public void uploadMultiFile(List<String> files, final OssCallbackListener<PutObjectRequest, PutObjectResult> callback) {
        if (null == ossClient) {
            ToastUtils.showToast("oss初始化失败");
            return;
        }
        // Each file gets its own request that shares one callback. Completion therefore fires once
        // per file in whatever order the requests finish, and progress values from different files
        // interleave.
        for (String filePath : files) {
            String nameWithSuffix = FileUtils.getNameWithSuffix(filePath);
            if (!TextUtils.isEmpty(nameWithSuffix)) {
                String[] split = nameWithSuffix.split("\\.");
                // Unlike uploadFile, this hashes the full path plus millis. Two files with the
                // same name in different folders still get different keys when they fall in the
                // same millisecond.
                nameWithSuffix = MD5Utils.MD5(filePath + System.currentTimeMillis());
                if (split.length > 1) {
                    nameWithSuffix = nameWithSuffix + "." + split[split.length - 1];
                }
            }
            PutObjectRequest put = new PutObjectRequest(bucketName,
                    String.format("android/%s", nameWithSuffix), filePath);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setContentType("application/octet-stream");
            try {
                objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            put.setMetadata(objectMetadata);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    callback.onProgress((int) ((float) currentSize / totalSize * 100));
                }
            });
            ossClient.asyncPutObject(put, callback);
        }
    }

    /**
     * Adds a whole-percent progress report to the SDK's completion callback, so one object can
     * follow an upload from start to end.
     */
    public interface OssCallbackListener<T1 extends OSSRequest, T2 extends OSSResult>
            extends OSSCompletedCallback<T1, T2> {
        /**
         * 实时获取上传进度
         */
        void onProgress(int progress);
    }
}
