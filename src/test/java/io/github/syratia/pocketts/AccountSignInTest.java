package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import android.security.keystore.KeyGenParameterSpec;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ByteArrayUtils;
import unnamed.CertificateCleaner;
import unnamed.CloudClient;
import unnamed.CloudSyncManager;
import unnamed.LoginLambda;
import unnamed.LoginUiState;
import unnamed.UpdateProvider;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    @Test
    public void signingInPublishesTheSignedInAccountAndItsFirstContactSync() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
        List<String> calls = new ArrayList<>();
        javax.net.ssl.SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = localAccountService(calls);
        String oldBase = CloudClient.apiBase;
        CloudClient.apiBase = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            CloudSyncManager cloudSync = ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync;
            // The account restore the app starts with runs first, as it does before the sign-in page shows.
            Job restore = (Job) cloudSync.getScope().getCoroutineContext().get(Job.Key);
            for (int i = 0; i < 400 && restore.getChildren().iterator().hasNext(); i++) {
                Thread.sleep(25);
            }
            // The sign-in page's action, as the sign-in form's submit button calls it.
            new LoginLambda(cloudSync, (byte) 4).login(" alice ", "secret", null);
            LoginUiState state = waitForFirstSync(cloudSync);
            assertTrue(calls.toString(), state.signedIn);
            assertEquals("alice", state.username);
            assertNull(state.errorMessage);
            assertEquals(1, state.listItems.size());
            assertEquals("bob-uid", state.listItems.get(0).identifier);
            assertTrue(calls.toString(), calls.contains("authentication/login user=alice device=" + cloudSync.deviceId));
        } finally {
            CloudClient.apiBase = oldBase;
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }

    /** Waits until the first contact sync after sign-in has ended. */
    private static LoginUiState waitForFirstSync(CloudSyncManager cloudSync) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            LoginUiState state = (LoginUiState) cloudSync.stateFlow.getValue();
            if (state.signedIn && !state.syncing && !state.channels.isEmpty()) {
                return state;
            }
            Thread.sleep(25);
        }
        return (LoginUiState) cloudSync.stateFlow.getValue();
    }

    /** An HTTPS account service on 127.0.0.1 answering the login, contact list and account data calls. */
    private static HttpsServer localAccountService(List<String> calls) throws Exception {
        File keys = File.createTempFile("account-service", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            int nameLength = body[0];
            String method = new String(body, 1, nameLength, StandardCharsets.US_ASCII);
            List fields = CertificateCleaner.decodeFields(java.util.Arrays.copyOfRange(body, 1 + nameLength, body.length));
            String call = exchange.getRequestURI().getPath().substring(1) + "/" + method;
            byte[] reply;
            if (call.equals("authentication/login")) {
                calls.add(call + " user=" + CertificateCleaner.getStringField(1, fields) + " device=" + CertificateCleaner.getStringField(7, fields));
                reply = concat(CertificateCleaner.encodeLongField(5, 200L), CertificateCleaner.encodeStringField(2, "session-1"),
                        CertificateCleaner.encodeStringField(8, "alice"));
            } else if (call.equals("tschat/getContactList") && "session-1".equals(CertificateCleaner.getStringField(1, fields))) {
                calls.add(call);
                reply = concat(CertificateCleaner.encodeBytesField(2, CertificateCleaner.encodeLongField(1, 1L)),
                        CertificateCleaner.encodeBytesField(1, concat(CertificateCleaner.encodeStringField(1, "bob-uid"),
                                CertificateCleaner.encodeStringField(2, "met at the lan party"))));
            } else if (call.equals("user/getAccountData")) {
                calls.add(call);
                reply = concat(CertificateCleaner.encodeBytesField(1, CertificateCleaner.encodeLongField(1, 1L)),
                        CertificateCleaner.encodeStringField(2, "alice"), CertificateCleaner.encodeStringField(3, "Alice"));
            } else {
                calls.add(call + "?");
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            all = ByteArrayUtils.concat(all, part);
        }
        return all;
    }

    /** The device's key store, which the host JVM lacks: AES keys made under an alias and kept in memory. */
    public static final class DeviceKeyStore extends Provider {
        static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

        public DeviceKeyStore() {
            super("AndroidKeyStore", "1", "in-memory device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int size, SecureRandom random) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
            @Override protected SecretKey engineGenerateKey() {
                try {
                    KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                    aes.init(256);
                    SecretKey key = aes.generateKey();
                    KEYS.put(alias, key);
                    return key;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                SecretKey key = KEYS.get(alias);
                return key != null ? new KeyStore.SecretKeyEntry(key) : null;
            }
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream out, char[] password) { throw new UnsupportedOperationException(); }
            @Override public void engineLoad(InputStream in, char[] password) { }
        }
    }
}
