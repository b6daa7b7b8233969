/*
 * Application class that initializes SDKs in an order that depends on the process, and routes
 * named shared preferences through MockedSharedPreferencesMgr. attachBaseContext stores the
 * singleton and sets up the preference manager before MultiDex. onCreate then runs a common setup,
 * stops early in the crash process, and adds main-process-only setup when the process name matches
 * the app's own. It also posts a task 2 seconds later. The channel answer is cached in
 * cachedSpecialChannel and read by FantasyConfigBuilder, the stats SDK and initMainComponents.
 */
package com.fennomex.camera.lite;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.UiThread;
import androidx.multidex.MultiDex;

import com.apollo.downloadlibrary.ApolloDownloader;
import com.dalrezo.ads.SupportApp;
import com.dalrezo.ads.ads.CPImageLoaderImpl;
import com.chipoconfix.channel.cp.CpConfiguration;
import com.zalrelin.core.FantasyManager;
import com.fennomex.camera.lite.setup.UpdateConfig;
import com.fennomex.camera.common.prefs.MockedSharedPreferencesMgr;
import com.fennomex.camera.common.utils.SharedPrefOptions;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.activites.MenActivity;
import com.fennomex.camera.lite.ad.AdManager2;
import com.fennomex.camera.lite.features.AnalyticsProvider;
import com.fennomex.camera.lite.features.ChannelFeatures;
import com.fennomex.camera.lite.globalprop.XalConfigProp;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.push.PushHandler;
import com.wasp.sdk.push.WaspPush;
import com.fennomex.camera.lite.prop.AdCacheProp;
import com.fennomex.camera.lite.receivers.ReceiverRegistry;
import com.fennomex.camera.lite.sdk.Analytics;
import com.fennomex.camera.lite.setup.CrashInitializer;
import com.fennomex.camera.lite.sdk.helper.NoxUpdateCallback;
import com.fennomex.camera.lite.sdk.helper.OdinComponent;
import com.fennomex.camera.lite.sdk.init.EarlySdkInitializer;
import com.fennomex.camera.lite.sdk.init.LateSdkInitializer;
import com.fennomex.camera.lite.startup.StartupTasks;
import com.fennomex.camera.lite.utils.ConfigHelper;
import com.fennomex.camera.lite.utils.DelayedHandler;
import com.fennomex.camera.lite.utils.StartupUtils;
import com.fennomex.camera.lite.utils.StoragePaths;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.teltabex.xrg.Teltabex;
import org.brizo.libbh.Brizo;
import org.dorravio.library.RemoteConfig;
import org.host.sdk.core.HostSdk;
import org.lib.alexcommonproxy.AlexCommonProxy;
import org.neptune.core.Neptune;
import org.neptune.core.NeptuneConfig;
import org.neptune.remote.config.NeptuneRemoteConfig;
import org.odin.OdinManager;
import org.galvalor.stark.openapi.StarkEventsReporter;
import org.galvalor.stark.openapi.StarkSdk;
import org.dorralor.core.XalParams;
import org.dorralor.core.context.XalContext;
import org.dorralor.core.util.ProcessUtil;
import org.dorralor.core.util.ProductIds;

public final class MainApplication extends Application implements MockedSharedPreferencesMgr.RealSharedPrefFetcher {

    public static final Companion companion = new Companion(null);
    /**
     * Captured when the class is first loaded, so it holds elapsed-realtime milliseconds from near
     * process start.
     */
    private static final long launchElapsedMillis = SystemClock.elapsedRealtime();
    public static long startupDelayMillis = 80L;
    /**
     * Assigned in attachBaseContext, so getInstance and getAppContext return null before that
     * runs.
     */
    private static MainApplication instance;

    /**
     * Null until isSpecialChannel first runs, and after that it holds the cached answer for the
     * rest of the process.
     */
    private Boolean cachedSpecialChannel;
    /**
     * Set from ProcessUtil in onCreate; isCrashProcess and isCutPasteProcess throw while it is
     * still null.
     */
    private String processName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @UiThread
        public final void onUiReady() {
        }

        @AnyThread
        public final Context getContext() {
            // Read from XalContext rather than the static instance field, and the not-null check
            // throws if XalContext has no application yet.
            Application application = XalContext.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(application, "XalContext.getApplicationContext()");
            return application;
        }
    }

    @AnyThread
    public static final Context getContext() {
        return companion.getContext();
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @UiThread
    public static final void onUiReady() {
        companion.onUiReady();
    }

    /**
     * Static entry points like this one let other classes call the private instance methods of a
     * given application.
     */
    public static final void launchShortcut(MainApplication application, String action, Context context) {
        application.startShortcutActivity(action, context);
    }

    public static final void runDeferredInit(MainApplication application) {
        application.onDeferredInit();
    }

    public static final boolean isSpecialChannelFor(MainApplication application) {
        return application.isSpecialChannel();
    }

    public static final void initMainComponentsFor(MainApplication application, boolean active) {
        application.initMainComponents(active);
    }

    private final void startShortcutActivity(String action, Context ctx) {
        Intent intent;
        // TextUtils.equals accepts null, so a null action, like any action other than
        // "gallery_shortcut", opens MenActivity.
        if (TextUtils.equals(action, "gallery_shortcut")) {
            // The gallery launch carries both extras set to true.
            intent = new Intent(ctx, GalleryActivity.class).putExtra("from_home_show_ad", true).putExtra("isFromHomeEdit", true);
        } else {
            intent = new Intent(ctx, MenActivity.class);
        }
        // Required when ctx is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    private final void onDeferredInit() {
    }

    private final void onContextReady(Context context) {
    }

    private final void onSecondaryInit() {
    }

    private final void onBaseInit(Context ctx) {
    }

    // Channel codes 0 and 125 count as special; the result is computed once.
    private final boolean isSpecialChannel() {
        if (this.cachedSpecialChannel == null) {
            long channelCode = XalParams.getChannelCode();
            this.cachedSpecialChannel = Boolean.valueOf(channelCode == 0 || channelCode == 125);
        }
        return cachedSpecialChannel != null ? cachedSpecialChannel.booleanValue() : false;
    }

    private final boolean isCutPasteProcess() {
        if (processName != null) {
            return Intrinsics.areEqual(processName, "com.ImageCutter.PhotoEditor.CutPastePhoto");
        }
        // Reached only if onCreate has not stored the process name yet; the helper throws, so the
        // throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mProcessName");
        throw null;
    }

    private final boolean isCrashProcess() {
        if (processName != null) {
            return Intrinsics.areEqual(processName, "org.hera.crash");
        }
        Intrinsics.throwUninitializedPropertyAccessException("mProcessName");
        throw null;
    }

    private final void onLaunchHook() {
    }

    private final void onReadyHook() {
    }

    /**
     * All late setup runs only when active is true, and the special-channel features start last,
     * only for channel codes 0 or 125.
     */
    private final void initMainComponents(boolean active) {
        Context ctx = this;
        if (active) {
            Brizo.init(ctx);
            companion.onUiReady();
            LateSdkInitializer.init(ctx);
            StartupUtils.init(ctx);
            ApolloDownloader.getInstance(ctx).init(this);
            StoragePaths.prepare(ctx);
            initStarkSdk();
            if (isSpecialChannel()) {
                ChannelFeatures.getInstance().init(ctx);
            }
        }
    }

    private final void initTeltabexSdk(final CloudConfigListener mCloudConfigListener) {
        // The listener is set before init, so it is already in place when Teltabex starts.
        Teltabex.setListener(mCloudConfigListener);
        Teltabex.init();
    }

    private final void initCloudConfig(CloudConfigListener mCloudConfigListener) {
        // Registers thirteen module names before any listener or init call.
        RemoteConfig.Companion.setModules("Trade_SkConfig", "nativead", "MainFunction", "core", "x_odin", "g_trade_autoopt", "g_trade_charging_v2", "nativead_s", "g_popup_scene", "mainfunction", "g_trade_splash_v2", "credit", "member");
        // The same listener receives both attribute and file updates, and both are registered
        // before init.
        RemoteConfig.Companion.addAttributeListener(mCloudConfigListener);
        RemoteConfig.Companion.addFileListener(mCloudConfigListener);
        RemoteConfig.Companion.init();
    }

    private final void initStarkSdk() {
        Context mainApp = this;
        // Stark is initialized before the host SDK on every call.
        StarkSdk.init(mainApp);
        initHostSdk(mainApp);
    }

    private void initCross() {
        CpConfiguration.initSdk(new CPImageLoaderImpl());
    }

    private final void initFantasySdk() {
        // The builder keeps this application so it can read resources and the channel check later.
        FantasyConfigBuilder builder = new FantasyConfigBuilder(this);
        FantasyManager.getInstance().init(this, builder);
    }

    private final void initNeptune() {
        NeptuneRemoteConfig.setImpl(new NeptuneRemoteConfigProvider());
    }

    private final void initStatsSdk() {
        Context applicationContext = getApplicationContext();
        NeptuneConfig.Builder builder = new NeptuneConfig.Builder();
        // Calling isSpecialChannel here also fills its cache if it is still empty.
        builder.setSpecialChannel(isSpecialChannel());
        builder.setCallback(NeptuneCallbackImpl.INSTANCE);
        Neptune.init(applicationContext, builder.build());
    }

    private final void initAlexProxy() {
        AlexCommonProxy.setReporter(new FontListAdapter());
    }

    private final void initCoreSdks() {
        // Installs the Neptune remote config provider and the reporter proxy before initStatsSdk
        // calls Neptune.init.
        initNeptune();
        initAlexProxy();
        initStatsSdk();
        onContextReady(this);
    }

    @Override
    protected void attachBaseContext(Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "base");
        super.attachBaseContext(ctx);
        // Set before any other setup, so getInstance works from here on.
        instance = this;
        // The preference manager is set up before MultiDex is installed, and later
        // getSharedPreferences calls depend on it.
        MockedSharedPreferencesMgr.init(SharedPrefOptions.get(), this);
        MultiDex.install(this);
    }

    @Override
    public SharedPreferences getSharedPreferences(String fileName, int mode) {
        Intrinsics.checkParameterIsNotNull(fileName, "name");
        // Every preference file opened by name goes through the manager; the real files come back
        // to it through getFileSharedPreferences.
        SharedPreferences preferences = MockedSharedPreferencesMgr.getSharedPreferences(this, fileName, mode);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "MockedSharedPreferencesM\u2026erences(this, name, mode)");
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SupportApp.initialize(this);

        initCross();

        Context ctx = this;

        EarlySdkInitializer.init(ctx);
        Analytics.init(AnalyticsProvider.Companion.get());
        // The product ID list holds a single entry, the number 21720 turned into a string.
        ProductIds.set(new String[]{String.valueOf(21720)});

        String processName = ProcessUtil.getCurrentProcessName();
        Intrinsics.checkExpressionValueIsNotNull(processName, "ProcessUtil.getCurrentProcessName()");
        // Must be stored before isCrashProcess below, which throws while processName is null.
        this.processName = processName;
        // The crash reporting process needs no further setup.
        if (isCrashProcess()) {
            return;
        }
        Application app = this;
        // Crash reporting runs in every process except the crash process itself.
        CrashInitializer.initCrashReporting(app);
        // Computed once here and reused for both the main-process block and the delayed task.
        boolean cutPasteProcess = isCutPasteProcess();
        // One listener serves both cloud config and Teltabex.
        final CloudConfigListener mCloudConfigListener = new CloudConfigListener();

        initCloudConfig(mCloudConfigListener);

        // Fantasy starts after cloud config has its modules and listeners set.
        initFantasySdk();

        onReadyHook();

        // Teltabex receives the same listener that cloud config registered above.
        initTeltabexSdk(mCloudConfigListener);

        UpdateConfig.init(app, new NoxUpdateCallback());

        // Main process only
        if (cutPasteProcess) {
            onLaunchHook();
            OdinManager.init(app, OdinComponent.class);
            ConfigHelper.init(app);
            ReceiverRegistry.register(ctx);
            // Neptune and the stats SDK start only in the main process, after the receivers are
            // registered.
            initCoreSdks();
            onSecondaryInit();
            AlbumManager.init();
            com.fennomex.camera.lite.credit.CreditInitializer.companion.registerServices();
            StartupTasks.run(ctx);
            ToolsNotification.startNotification(ctx);
            WaspPush.init(ctx, new PushHandler(ctx));
            // The last main-process step starts a separate thread, so onCreate does not wait for
            // that work.
            new BackgroundInitThread().start();
        }
        // The handler is created in every process except the crash process.
        DelayedHandler<MainApplication> delayedHandler = new DelayedHandler<>(this);
        // Posted 2 seconds (2000 ms) later, with the main-process flag passed to the task.
        delayedHandler.postDelayed(new DelayedInitRunnable(this, cutPasteProcess), TimeUnit.SECONDS.toMillis(2));
    }

    private final void initHostSdk(Context mainApp) {
        HostSdk.init(mainApp, new HostConfigBuilder(), HostCallbackImpl.INSTANCE);
    }

    private final void initStarkReporter(Context context) {
        XalConfigProp config = XalConfigProp.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(config, "XalConfigProp.getInstance(context)");
        // The reporter starts only when the stark-report flag in XalConfigProp is on.
        if (config.isStarkReportEnabled()) {
            StarkEventsReporter.init(new UiDelayCallback());
        }

    }

    private final void initAdCache(Context context) {
        // Only the main process, and only with preloading enabled, sets placements: an array of
        // one placement ID looked up from AdManager2.
        if (isCutPasteProcess()) {
            AdCacheProp adCacheProp = AdCacheProp.getInstance(context);
            Intrinsics.checkExpressionValueIsNotNull(adCacheProp, "AdCacheProp.getInstance(context)");
            if (adCacheProp.isPreloadPnEnabled()) {
                StarkSdk.setPlacements(new String[]{AdManager2.getInstance(context).getPlacementId("CCC-HighPrice-Native-0043")});
            }
        }
    }

    @Override
    public SharedPreferences getFileSharedPreferences(Context context, String file, int mode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(file, "file");
        // Calls super rather than this class's override, which would route back into
        // MockedSharedPreferencesMgr; this is how the manager reaches the real preference files.
        SharedPreferences sharedPreferences = super.getSharedPreferences(file, mode);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "super.getSharedPreferences(file, mode)");
        return sharedPreferences;
    }
}
