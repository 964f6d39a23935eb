/*
 * The application class. onCreate initialises third-party SDKs, stores the static instance, loads
 * fonts and builds the dependency graph, then broadcasts a start action. getRestAdapter builds a
 * Retrofit adapter that adds per-request headers and uses Gson with an exclusion rule. In debug
 * build types it uses one process-wide OkHttpClient with Stetho and logging interceptors;
 * otherwise it uses a UrlConnectionClient. Most of the static helpers depend on onCreate having
 * run, because they read instance.
 */
package com.torrifen.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.helpshift.All;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.kuaiyouxi.gamepad.sdk.shell.ShellGlobal;
import com.torrifen.app.dagger.Graph;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.managers.PilgrimManager;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

public class AppController extends Application {

    /**
     * Read timeout in seconds. It is applied only to the debug OkHttpClient.
     */
    private static final int UPLOAD_TIMEOUT = 60;
    private static AppController instance;
    /**
     * Created lazily on the first debug getRestAdapter call and shared by every adapter built
     * after that.
     */
    private static OkHttpClient client;
    private Graph graph;
    private Picasso picasso;

    /**
     * Returns null until init() has run inside onCreate.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }


    public Locale getLocale() {
        return this.getResources().getConfiguration().locale;
    }

    /**
     * Each typeface stays null until the static init(AssetManager) has loaded it. Calling
     * init(TextView, int) before that passes a null typeface.
     */
    public enum FONT {
        Lovelo("fonts/LoveloBlack.otf"), MontserraBold("fonts/MontserratBold.otf"), MontserraRegular("fonts/MontserratRegular.otf");
        private Typeface font;

        private final String name;

        FONT(String name) {
            this.name = name;
        }

        private void create(AssetManager assets) {
            font = Typeface.createFromAsset(assets, name);
        }

        public void init(TextView txt, int style) {
            txt.setTypeface(font, style);
        }

        public static void init(AssetManager assets) {
            FONT[] values = values();
            for (FONT f : values) {
                f.create(assets);
            }
        }

    }

    public static RestAdapter getRestAdapter() {

        // The headers are read again for each request, so a changed token, player id or location
        // is picked up without rebuilding the adapter. According to its doc,
        // AppPreferences.getString returns an empty string for missing keys.
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("User-Agent", "Android");
                request.addHeader("content-Type", "application/json");
                request.addHeader("Accept-Language", Utilities.getLocale().toString());
                request.addHeader("x-fs-token", AppPreferences.getString(PrefsKeys.AUTH_TOKEN));
                request.addHeader("x-app-platform", "Android");
                request.addHeader("x-app-flavor", BuildConfig.FLAVOR);
                request.addHeader("x-app-id", BuildConfig.APPLICATION_ID);
                request.addHeader("x-app-version", BuildConfig.VERSION_NAME);
                request.addHeader("x-app-version-code", Integer.toString(BuildConfig.VERSION_CODE));
                request.addHeader("x-user-id", AppPreferences.getString(PrefsKeys.PLAYER_ID));
                request.addHeader("x-coordinates", AppPreferences.getString(PrefsKeys.PLAYER_LOCATION));
            }
        };

        // Skips only fields declared on RealmObject itself. Fields that subclasses declare are
        // still serialized.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();


        // The game.server system property, when set, replaces the default endpoint.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setConverter(new GsonConverter(gson))
                .setEndpoint(System.getProperty("game.server", "https://api.game-server.example/"))
                .setRequestInterceptor(requestInterceptor);

        // This matches any build type whose name contains "debug" in any letter case. With the
        // BUILD_TYPE "release" shown in BuildConfig it is false, so the else branch is taken.
        if (BuildConfig.BUILD_TYPE.toLowerCase().contains("debug")) {

            // Logs the header set with the token values masked.
            Log.d("HEADERSEXAMPLE", "User-Agent Android"
                    + "\n" + "content-Type application/json"
                    + "\n" + "Accept-Language " + Utilities.getLocale().toString()
                    + "\n" + "x-fs-token " + "<hidden>"
                    + "\n" + "oauth_token " + "<hidden>"
                    + "\n" + "x-app-platform " + "Android"
                    + "\n" + "x-app-flavor " + BuildConfig.FLAVOR
                    + "\n" + "x-app-id " + BuildConfig.APPLICATION_ID
                    + "\n" + "x-app-version " + BuildConfig.VERSION_NAME
                    + "\n" + "x-app-version-code " + Integer.toString(BuildConfig.VERSION_CODE)
                    + "\n" + "x-user-id " + AppPreferences.getString(PrefsKeys.PLAYER_ID)
                    + "\n");

            // Stetho initialisation and the interceptor setup happen once per process. Later debug
            // calls reuse this client.
            if (client == null) {
                Stetho.initialize(
                        Stetho.newInitializerBuilder(instance)
                                .enableDumpapp(
                                        Stetho.defaultDumperPluginsProvider(instance))
                                .enableWebKitInspector(
                                        Stetho.defaultInspectorModulesProvider(instance))
                                .build());

                client = new OkHttpClient();
                client.networkInterceptors().add(new StethoInterceptor());

                Interceptor loggingInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Logging happens only after the response arrives. If proceed throws,
                        // nothing is logged for that request.
                        Response response = chain.proceed(request);


                        // A UUID string has 36 characters with its first hyphen at index 8, so
                        // this gives a 28-character tag that starts with "-". The tag pairs the
                        // request line with its response line.
                        String id = UUID.randomUUID().toString().substring(8);

                        Log.w("LANDLORD",id + " Request : " + request);
                        Log.w("LANDLORD", id + " Response: " + response);


                        return response;
                    }
                };
                client.networkInterceptors().add(loggingInterceptor);

                client.setReadTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS);
            }
            builder.setLogLevel(RestAdapter.LogLevel.FULL);

            builder.setClient(new OkClient(client));
        } else {
            builder.setClient(new UrlConnectionClient()); // OkHttp 2.7 refuses the body-less POSTs (boosts)
        }
        return builder.build();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // initHelpshift runs before init(), so anything it does sees getInstance() as null.
        ShellGlobal.gameOnCreate(this);
        initHelpshift();
        init();
        initCrashlytics();
        FacebookSdk.sdkInitialize(getApplicationContext());
        initPicasso();
        PilgrimManager.initPilgrim(getApplicationContext());
        FlavourManager.getInstance(this);
        FONT.init(getAssets());
        // The graph is built after the SDKs are set up. AbstractBankService injects itself from
        // it, so that service needs onCreate to have finished.
        graph = Graph.Initializer.init(false, getApplicationContext());
        Utilities.init(this);
        this.sendBroadcast(new Intent("action.START_APPLICATION"));

    }

    protected final void init() {
        instance = this;
    }

    private void initPicasso() {
        final Picasso.Builder builder = new Picasso.Builder(this);
        // The disk cache limit is Integer.MAX_VALUE bytes.
        builder.downloader(new OkHttpDownloader(this, Integer.MAX_VALUE));
        picasso = builder.build();

    }

    protected boolean initCrashlytics() {
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).build());
        // Always returns true.
        return true;
    }

    private void initHelpshift() {
        Core.init(All.getInstance());
        try {
            Core.install(
                    this, getString(R.string.helpshift_api_key),
                    getString(R.string.helpshift_domain_name),
                    getString(R.string.helpshift_app_id));
        } catch (InstallException e) {
            // Invalid credentials are only logged, and startup continues without Helpshift.
            Log.e("initHelpshift", "invalid install credentials: ", e);
        }
    }

    public Graph graph() {
        return graph;
    }

    public void setMockMode(boolean isMock) {
        // Replaces the graph for later injections. Objects injected earlier keep what they already
        // received.
        graph = Graph.Initializer.init(isMock, getApplicationContext());
    }

    public final Picasso picasso() {
        return picasso;
    }

    public static boolean isTrumpet() {
        // With the FLAVOR "trumpet" shown in BuildConfig, isTrumpet is true and isLandlord is
        // false.
        return BuildConfig.FLAVOR.equals("trumpet");
    }

    public static boolean isLandlord() {
        return BuildConfig.FLAVOR.equals("landlord");
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ShellGlobal.gameAttachBaseContext(base, this);
        MultiDex.install(this);
    }

}
