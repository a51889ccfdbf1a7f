/*
 * Builds a TLS socket factory whose trust rests on one certificate read from the app's assets.
 * MyX509TrustManager loads that certificate into an empty keystore and hands every check to a
 * platform trust manager built from it. createSSLSocketFactory installs a new instance of it into
 * the SSLContext. BaseHttpManager passes both the factory and a second instance of the manager to
 * OkHttp.
 */
package com.common.myapplibrary.httpclient;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS that trusts only the certificate kept in assets under certName.
 */
public class SetingsSSlUtil {

    public static SSLSocketFactory createSSLSocketFactory(Context context, String certName) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The null key managers mean no client certificate is offered; only the server check
            // is customised.
            sslContext.init(null, new TrustManager[]{new MyX509TrustManager(context, certName)}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, so a failure surfaces as a crash in the caller, such as the
            // BaseHttpManager constructor.
            throw new IllegalStateException(e);
        }
    }

    public static class MyX509TrustManager implements X509TrustManager {
        private X509TrustManager trustManager;

        public MyX509TrustManager(Context context, String certName) {
            try (InputStream in = context.getAssets().open(certName)) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty keystore, so the asset certificate, stored
                // under the alias certName, is its only entry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry(certName, CertificateFactory.getInstance("X.509").generateCertificate(in));
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);
                // The first trust manager from the default factory is cast to X509TrustManager,
                // and all three overrides below delegate to it.
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (IOException | GeneralSecurityException e) {
                // A missing asset or an unparsable certificate fails here, when the object is
                // constructed, rather than during the handshake.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            trustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            trustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return trustManager.getAcceptedIssuers();
        }
    }
}
