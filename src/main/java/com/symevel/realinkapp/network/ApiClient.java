/*
 * Lazily builds one shared Retrofit instance for the app's API, whose base URL comes from the
 * api.base.url system property when set. It uses an OkHttp client with read and connect timeouts
 * and an interceptor that stamps every outgoing request with a system token, a locale header and a
 * JSON content type. A Gson converter handles the bodies. The instance is cached in a static
 * field, so the first call fixes these settings for every later caller.
 */
package com.symevel.realinkapp.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    //Base URL
    public static final String BASE_URL = System.getProperty("api.base.url", "https://api.service.example/");

    /**
     * Null until the first getClient call builds it, then reused for the life of the process.
     */
    private static Retrofit retrofit;
    private static final String TCT_SYSTEM_TOKEN = "YOUR_SYSTEM_TOKEN";

    public static Retrofit getClient(Context context){

        // Only the first call builds anything; every later call returns the cached instance
        // unchanged.
        if(retrofit == null){
            //Create the OkHttp3Client so that I can add the interceptor, set read and connection timeout

            OkHttpClient client = new OkHttpClient();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A response slower than 8 seconds to read, or a connection slower than 8 seconds to
            // open, fails the call and ends in its failure callback.
            builder.readTimeout(8 , TimeUnit.SECONDS);
            builder.connectTimeout(8, TimeUnit.SECONDS);

            // newBuilder copies the original request, so its path, method and body stay as given
            // and only the three headers are added on top.
            Interceptor interceptor = chain -> {
                Request request = chain.request();

                // Add the tokens to request
                request = request.newBuilder()
                        .addHeader("TCT-System-Token", TCT_SYSTEM_TOKEN)
                        .addHeader("LocaleCulture", "en")
                        .addHeader("Content-Type", "application/json")
                        .build();

                return chain.proceed(request);

            };

            //Adding the interceptor the our OkHttpClient
            builder.addInterceptor(interceptor);

            client = builder.build();


            //Finally building the Retrofit object
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
