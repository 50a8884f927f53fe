/*
 * Builds and caches the Retrofit instance used for the backend API, on an OkHttp client whose TLS
 * trust comes from a certificate bundled as a raw resource. getRetrofit creates it lazily through
 * createHttpClient. createHttpClient loads the certificate into an in-memory keystore, wraps the
 * resulting trust manager and chains three interceptors. A request passes through the logging,
 * response and auth interceptors in that order; the auth interceptor adds the stored User-Token
 * header. On the way back, the response interceptor signs the user out on a 401 and stores any
 * User-Token the server sends. Token state is shared with the rest of the app through
 * AppPreferences.
 */
package com.dalvedor.utils;

import android.content.Intent;

import com.dalvedor.LoginRegisterActivity;
import com.dalvedor.R;
import com.dalvedor.application.DalveDorApplication;

import app.state.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
	/**
	 * Built on the first getRetrofit call and reused by every later call; getRetrofit is the only
	 * place that assigns it.
	 */
	private static Retrofit retrofit;

	public static Retrofit getRetrofit() {
		if (retrofit == null) {
			// The base URL ends in a slash, which Retrofit requires so that relative endpoint
			// paths resolve under /api/.
			retrofit = new Retrofit.Builder().baseUrl("https://service.example/api/")
					.addConverterFactory(GsonConverterFactory.create()).client(createHttpClient()).build();
		}

		return retrofit;
	}

	private static HostnameVerifier createHostnameVerifier() {
		return new HostnameVerifier() {
			@Override
			public boolean verify(String s, SSLSession sslSession) {
				// Delegates to the platform's default verifier, so the host name must still match
				// the server certificate even though chain trust comes from the bundled
				// certificate.
				return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
			}
		};
	}

	private static HttpLoggingInterceptor createLoggingInterceptor() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// Level NONE passes traffic through without logging anything; raising the level here turns
		// on logging for every call made through this client.
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);

		return logging;
	}

	private static Interceptor createAuthInterceptor() {

		return new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request original = chain.request();

				// The token is read from preferences on every request, so a token saved by the
				// response interceptor is used by the next call without rebuilding the client.
				Request request = original.newBuilder()
						.addHeader("User-Token", AppPreferences.getInstance(DalveDorApplication.getInstance()).getToken()).build();

				return chain.proceed(request);
			}
		};
	}

	private static Interceptor createResponseInterceptor() {
		return new Interceptor() {
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {
				Request originalRequest = chain.request();
				// The request is sent first; the token checks below look only at the reply.
				Response response = chain.proceed(originalRequest);

				//check if the response indicates that the token has expired
				if (response.code() == 401 || (response.header("Status") != null && response.header("Status").equals("401"))) {
					AppPreferences.getInstance(DalveDorApplication.getInstance()).clearUserPrefs();

					LoginRegisterActivity.signOut();

					//send user to the login screen
					Intent intent = new Intent(DalveDorApplication.getInstance(), LoginRegisterActivity.class);
					// NEW_TASK is required because the application context, not an activity,
					// starts the activity; CLEAR_TASK drops the existing back stack so the user
					// cannot go back into signed-in screens.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("TOKEN_EXPIRED", true); // Inform user about token expiry
					DalveDorApplication.getInstance().startActivity(intent);
				}
				try {
					// This check also runs after a 401, so a User-Token on that reply is stored
					// after the preferences were cleared; a failure while saving is printed and
					// the response is still returned.
					if (response.header("User-Token") != null)  // Save the token sent with the response
						AppPreferences.getInstance(DalveDorApplication.getInstance()).setToken(response.header("User-Token"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
		};
	}

	/**
	 * Returns null if any step below throws. Server certificates are checked only against the
	 * certificate in R.raw.dalvedor_com, not the system CA store.
	 */
	private static OkHttpClient createHttpClient() {
		OkHttpClient httpClient = null;

		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			InputStream certificate = DalveDorApplication.getInstance().getResources().openRawResource(R.raw.dalvedor_com);
			Certificate ca = cf.generateCertificate(certificate);
			certificate.close();

			// creating a KeyStore containing our trusted CAs, BKS (the Bouncy Castle keystore)
			KeyStore keyStore = KeyStore.getInstance("BKS");
			// A KeyStore must be loaded before entries can be set; loading from null creates an
			// empty in-memory store.
			keyStore.load(null, null);
			// The alias is arbitrary; this single entry is the only trust anchor the factory below
			// is given.
			keyStore.setCertificateEntry("ca", ca);

			// creating a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
			trustManagerFactory.init(keyStore);

			// OkHttp needs the trust manager alongside the socket factory, so the same instance is
			// used by the SSLContext and by the builder.
			X509TrustManager trustManager = createTrustManager(trustManagerFactory.getTrustManagers());
			// creating an SSLSocketFactory that uses our TrustManager
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is offered; a null SecureRandom selects
			// the default source.
			sslContext.init(null, new TrustManager[]{trustManager}, null);
			// Application interceptors run in the order added, so the response interceptor wraps
			// the auth interceptor and sees the reply to a request that already carries
			// User-Token.
			httpClient = new OkHttpClient.Builder()
					.readTimeout(100, TimeUnit.SECONDS)
					.connectTimeout(600, TimeUnit.SECONDS)
					.addInterceptor(createLoggingInterceptor())
					.addInterceptor(createResponseInterceptor())
					.addInterceptor(createAuthInterceptor())
					.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
					.hostnameVerifier(createHostnameVerifier())
					.build();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return httpClient;
	}

	private static X509TrustManager createTrustManager(TrustManager[] trustManagers) {
		// Takes the first trust manager the factory produced and casts it; a manager of another
		// type would fail with ClassCastException.
		final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagers[0];

		// Each method forwards unchanged to that manager, so the wrapper accepts exactly what it
		// accepts.
		X509TrustManager finalTrustManager = new X509TrustManager() {
			@Override
			public void checkClientTrusted(final X509Certificate[] certs, String authType) throws CertificateException {
				defaultTrustManager.checkClientTrusted(certs, authType);
			}

			@Override
			public void checkServerTrusted(final X509Certificate[] certs, String authType) throws CertificateException {
				defaultTrustManager.checkServerTrusted(certs, authType);
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return defaultTrustManager.getAcceptedIssuers();
			}
		};

		return finalTrustManager;
	}
}
