/*
 * Sets up the app's main screen. It applies a chosen locale to the activity's context, and turns
 * the volume and headset keys into push-to-talk while connected. On creation, onCreate prepares
 * process-wide state in a fixed order before showing the Compose UI: localized event texts,
 * picture caches, the image loader factory, system bars, the notification permission, the account
 * name, the initial UI state, the launch intent, one-time startup jobs and a daily update check.
 * The static instance and AppState carry state shared with the rest of the program. Links from
 * both onCreate and onNewIntent go through handleIncomingIntent. Picture-in-picture parameters
 * come from the last video size and whether a stream is being watched.
 */
package io.github.syratia.pocketts;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import app.shengqiao.ts.debug.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AnimationUtils;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.BarsController;
import unnamed.BarsDrawer;
import unnamed.BarsProvider;
import unnamed.BarsStrategy;
import unnamed.BarsStrategyApi30;
import unnamed.BarsStrategyApi35;
import unnamed.BackCallback;
import unnamed.BuildInfo;
import unnamed.ComposeView;
import unnamed.ContextInfoCollector;
import unnamed.DeferredLogger;
import unnamed.EntryFormatter;
import unnamed.EqualsUtil;
import unnamed.MessageSet;
import unnamed.ExceptionHelper;
import unnamed.FileUtil;
import unnamed.ImageLoaderHolder;
import unnamed.ImageLoaderKeys;
import unnamed.ImageLoaderWrapper;
import unnamed.IntParser;
import unnamed.LayoutDefaults;
import unnamed.LocaleHelper;
import unnamed.MainActivityCallback;
import unnamed.MainScreenKt;
import unnamed.MutableSharedFlowKt;
import unnamed.MutableStateFlow;
import unnamed.NotificationHandler;
import unnamed.ServiceBuilder;
import unnamed.PictureCache;
import unnamed.PictureSize;
import unnamed.PictureSizeCache;
import unnamed.ProcessState;
import unnamed.ProfileInfo;
import unnamed.ActivityTask;
import unnamed.StartupAction;
import unnamed.NumberUtils;
import unnamed.StringUtils;
import unnamed.TransferCurve;
import unnamed.UiState;
import unnamed.UpdateManager;
import unnamed.Job;
import unnamed.UpdateProvider;
import unnamed.UpdateState;
import unnamed.UpdateWorker;
import unnamed.ValueMapper;
import unnamed.ViewTreeLifecycleLookup;
import unnamed.ViewTreeOwnerLookup;
import unnamed.ViewTreeViewModelStoreLookup;
import unnamed.VoiceSettings;
import unnamed.VoiceSettingsLoader;
import unnamed.ErrorHolder;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ServerLink;
import unnamed.AccountIdentity;
import unnamed.AppConstants;
import unnamed.AuthRepository;
import unnamed.Lists;
import unnamed.ConnectionStatus;
import unnamed.SystemBarsUpdater;
import unnamed.ActivationMode;
import unnamed.ComposableLambda;
import unnamed.ValueProvider;
import unnamed.LegacyMigration;
import unnamed.CertificateCleaner;
import unnamed.ThemeHolder;
import unnamed.EmptyList;

public final class MainActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this activity, so a
     * newer activity created before an older one is destroyed keeps its reference.
     */
    public static MainActivity instance = null;

    public ValueProvider appState;
    public final ResultLauncher notificationPermissionLauncher;
    public final ResultLauncher recordAudioPermissionLauncher;
    public final ResultLauncher secondaryActivityLauncher;
    public final ResultLauncher tertiaryActivityLauncher;
    /**
     * onCreate reads the UpdateProvider from this holder through getValue.
     */
    public final DeferredLogger pocketContainer = new DeferredLogger(new ActivityTask(this, (byte) 6));

    /**
     * All four result launchers are registered while the activity is constructed, ahead of
     * onCreate, so each exists before anything launches it; each pairs a callback with a contract.
     */
    public MainActivity() {
        this.notificationPermissionLauncher = this.registerForResult(new ExceptionHelper((byte) 0), new ResultContract((byte) 4));
        this.recordAudioPermissionLauncher = this.registerForResult(new MainActivityCallback(this, (byte) 0), new ResultContract((byte) 4));
        this.secondaryActivityLauncher = this.registerForResult(new MainActivityCallback(this, (byte) 1), new ResultContract((byte) 4));
        this.tertiaryActivityLauncher = this.registerForResult(new MainActivityCallback(this, (byte) 2), new ResultContract((byte) 5));
    }

    @Override
    public final void attachBaseContext(Context context) {
        context.getClass();
        // A null locale means no override, and the context keeps the system configuration.
        Locale locale = LocaleHelper.getLocale(context);
        if (locale != null) {
            // Copies the current configuration so that only the locale list changes; later
            // getString calls, including the event texts in onCreate, resolve through this
            // context.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            LocaleList list = new LocaleList(locale);
            config.setLocales(list);
            Context localeContext = context.createConfigurationContext(config);
            localeContext.getClass();
            context = localeContext;
        }
        super.attachBaseContext(context);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        event.getClass();
        UiState state = (UiState) AppState.state.getValue();
        // Key codes 24 and 25 are the volume up and volume down keys. They are taken over only
        // while connected and when the voice settings ask for volume-key push-to-talk in PTT mode.
        // Otherwise they fall through to normal volume handling.
        // The headset's button (key codes 79, the hook, and 85, play/pause) is taken over the same
        // way when the voice settings ask for headset push-to-talk.
        boolean headset = (event.getKeyCode() == 79 || event.getKeyCode() == 85) && state.voice.headsetPtt;
        if ((event.getKeyCode() == 25 || event.getKeyCode() == 24 || headset)
                && state.phase == ConnectionStatus.CONNECTED) {
            VoiceSettings settings = state.voice;
            if ((settings.volumeKeysPtt || headset) && settings.activation == ActivationMode.PTT) {
                int action = event.getAction();
                // Action 0 is key down. Only the first press (repeat count 0) sets the held flag,
                // and auto-repeats are swallowed without touching it.
                if (action == 0) {
                    if (event.getRepeatCount() == 0) {
                        AppState.setPttHeld(true);
                    }
                    return true;
                }
                // Action 1 is key up and releases push-to-talk.
                if (action == 1) {
                    AppState.setPttHeld(false);
                    return true;
                }
                // Any other action is consumed too, so the system does not get part of a key
                // sequence that push-to-talk has taken over.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tag = AppConstants.logLevel;
        // The texts come from this activity's resources, so they follow the locale set in
        // attachBaseContext; requireNonNull fails at once if a string resolves to null.
        NotificationHandler.messages = new MessageSet(
                Objects.requireNonNull(this.getString(R.string.event_connected)),
                Objects.requireNonNull(this.getString(R.string.event_joined_from)),
                Objects.requireNonNull(this.getString(R.string.event_you_moved_to)),
                Objects.requireNonNull(this.getString(R.string.event_you_kicked_from)),
                Objects.requireNonNull(this.getString(R.string.event_moved_here_from)),
                Objects.requireNonNull(this.getString(R.string.event_kicked_from)),
                Objects.requireNonNull(this.getString(R.string.event_moved_to)),
                Objects.requireNonNull(this.getString(R.string.event_kicked_from_channel)),
                Objects.requireNonNull(this.getString(R.string.event_left_to)),
                Objects.requireNonNull(this.getString(R.string.event_you_kicked_from_server)),
                Objects.requireNonNull(this.getString(R.string.event_you_banned)),
                Objects.requireNonNull(this.getString(R.string.event_lost_connection)),
                Objects.requireNonNull(this.getString(R.string.event_kicked_from_server)),
                Objects.requireNonNull(this.getString(R.string.event_banned)),
                Objects.requireNonNull(this.getString(R.string.event_disconnected)),
                Objects.requireNonNull(this.getString(R.string.event_by)),
                Objects.requireNonNull(this.getString(R.string.event_because)),
                Objects.requireNonNull(this.getString(R.string.event_another_channel))
        );
        int versionCode = BuildInfo.versionCode;
        Context appContext = this.getApplicationContext();
        appContext.getClass();
        // Creates the directory if needed; mkdirs returns false when it already exists, and that
        // result is ignored.
        File serverFiles = new File(appContext.getCacheDir(), "server-files");
        serverFiles.mkdirs();
        PictureCache.cacheDir = serverFiles;

        File cacheDir = appContext.getCacheDir();
        cacheDir.getClass();
        File sizesFile = new File(cacheDir, "picture-sizes.txt");
        LinkedHashMap sizes = PictureSizeCache.sizes;
        // Holding the shared map's lock keeps other users of PictureSizeCache from seeing it half
        // loaded.
        synchronized (sizes) {
            // Reload the remembered picture sizes: one "width<TAB>height<TAB>key" entry per line
            PictureSizeCache.file = sizesFile;
            sizes.clear();
            Object lines;
            try {
                lines = FileUtil.readLines(sizesFile);
            } catch (Throwable e) {
                // A read failure becomes an ErrorHolder, which is then treated as an empty list,
                // so a missing or unreadable file starts with no sizes.
                lines = new ErrorHolder(e);
            }
            List lineList = (List) (lines instanceof ErrorHolder ? EmptyList.INSTANCE : lines);
            for (String line : (List<String>) lineList) {
                // Example: "640<TAB>480<TAB>abc" gives width 640, height 480 and key abc. A line
                // that lacks a part, has a non-number, or has a width or height of 0 or less is
                // skipped.
                List parts = StringUtils.split(line, new char[]{'\t'}, 3, 2);
                String widthText = (String) Lists.getOrNull(0, parts);
                if (widthText == null) {
                    continue;
                }
                Integer width = IntParser.toIntOrNull(widthText);
                if (width == null) {
                    continue;
                }
                String heightText = (String) Lists.getOrNull(1, parts);
                if (heightText == null) {
                    continue;
                }
                Integer height = IntParser.toIntOrNull(heightText);
                if (height == null) {
                    continue;
                }
                String key = (String) Lists.getOrNull(2, parts);
                if (key == null || width <= 0 || height <= 0) {
                    continue;
                }
                // LinkedHashMap keeps insertion order; a repeated key replaces the earlier size
                // without moving its position.
                PictureSizeCache.sizes.put(key, new PictureSize(width, height));
            }
            PictureSizeCache.trim();
            // Rewrite the file from the kept entries once it has grown large
            if (lineList.size() > 2000) {
                try {
                    File currentFile = PictureSizeCache.file;
                    if (currentFile != null) {
                        Set entries = PictureSizeCache.sizes.entrySet();
                        entries.getClass();
                        // The kept entries replace the file contents, so later loads read only
                        // those. Write errors are ignored, and the map stays as loaded.
                        FileUtil.writeText(currentFile,
                                Lists.join((Iterable) entries, "", null, null, new EntryFormatter((byte) 3), 30));
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        // Factory that the loop below installs into the shared image loader reference.
        ServiceBuilder key = new ServiceBuilder((byte) 0);
        AtomicReference ref = ImageLoaderHolder.singleton;
        Object current = ref.get();
        // A loader that already exists with this key in its defaults was created too early. This
        // is reported through throwIllegalState, and onCreate stops here.
        if (current instanceof ImageLoaderWrapper) {
            ImageLoaderWrapper wrapper = (ImageLoaderWrapper) current;
            if (wrapper.loader.defaults.extras.entries.get(ImageLoaderKeys.key) != null) {
                TransferCurve.throwIllegalState("The singleton image loader has already been created. This indicates that 'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is called before any Coil API usages (e.g. `load`, `AsyncImage`, `rememberAsyncImagePainter`, etc.).");
                return;
            }
        } else {
            // Retry only while the reference still holds the value read above
            while (!ref.compareAndSet(current, key) && ref.get() == current) {
            }
        }

        ThemeHolder barsDyn = new ThemeHolder(new ValueMapper((byte) 20));
        ThemeHolder isSpaceDyn = new ThemeHolder(new ValueMapper((byte) 20));

        View decor = this.getWindow().getDecorView();
        decor.getClass();
        // The strategy is chosen once per process by SDK level (35 and up, 30 to 34, or older) and
        // cached in BarsProvider.
        BarsStrategy cachedStrategy = BarsProvider.strategy;
        if (cachedStrategy == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                cachedStrategy = new BarsStrategyApi35();
            } else if (sdk >= 30) {
                cachedStrategy = new BarsStrategyApi30();
            } else {
                cachedStrategy = new BarsStrategy();
            }
            BarsProvider.strategy = cachedStrategy;
        }
        BarsController strategy = cachedStrategy;
        SystemBarsUpdater updater = new SystemBarsUpdater(strategy, barsDyn, isSpaceDyn, this, decor);

        ViewGroup parent = (ViewGroup) decor;
        int index = 0;
        boolean found = false;

        // Looks for a decor child tagged with a BarsController, so an activity recreated on the
        // same window does not add a second drawer.
        while (index < parent.getChildCount()) {
            View child = parent.getChildAt(index++);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof BarsController) {
                found = true;
                break;
            }
        }

        // The drawer is GONE (8) and does not draw; it only carries the updater and the strategy
        // tag.
        if (!found) {
            BarsDrawer drawer = new BarsDrawer(updater, parent.getContext());
            drawer.setTag(strategy);
            drawer.setVisibility(8);
            drawer.setWillNotDraw(true);
            parent.addView(drawer);
        }

        // Applies the bar settings once now, before the strategy configures the window.
        updater.run();

        Window window = this.getWindow();
        window.getClass();
        strategy.apply(window);

        // Notifications need a runtime permission from API 33; the answer goes to the launcher's
        // callback.
        if (Build.VERSION.SDK_INT >= 33 &&
                this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        instance = this;

        SharedPreferences settingsPrefs = this.getSharedPreferences("settings", 0);
        // Migration runs after the settings file is opened and before any preference below is
        // read.
        LegacyMigration.run(this);

        SharedPreferences tokenPrefs = this.getSharedPreferences("cloud-secrets", 0);
        AuthRepository authRepo = new AuthRepository(Objects.requireNonNull(tokenPrefs));
        // Errors while reading the stored identity are swallowed by the catch below, so startup
        // continues.
        try {
            // Prefers the profile name, then the stored account name; when neither exists,
            // preferences are left untouched.
            ProfileInfo profile = authRepo.loadIdentity();
            String username;
            if (profile != null) {
                username = profile.username;
            } else {
                AccountIdentity identity = authRepo.loadAccount();
                username = identity != null ? identity.username : null;
            }

            if (username != null) {
                String storedUsername = settingsPrefs.getString("account-username", "");
                if (storedUsername == null) storedUsername = "";

                String nickname = settingsPrefs.getString("nickname", "");
                if (nickname == null) nickname = "";

                SharedPreferences.Editor editor = settingsPrefs.edit().putString("account-username", username);
                // The nickname follows the account only when it is blank or still equal to the old
                // account name. Example: stored "alice", nickname "alice", new name "bob" gives
                // nickname "bob"; nickname "Al" would stay.
                if (StringUtils.isBlank(nickname) || nickname.equals(storedUsername)) {
                    editor.putString("nickname", username);
                }
                editor.apply();
            }
        } catch (Exception ignored) {
        }

        MutableStateFlow flow = MainScreenKt.pendingNotifications;
        List extras = ContextInfoCollector.collectInfo(this);
        flow.getClass();
        flow.updateState(null, extras);

        AppState app = AppState.instance;
        Context ctx = this.getApplicationContext();
        ctx.getClass();
        AppState.appContext = ctx;

        MutableStateFlow stateFlow = AppState.state;
        // Only while idle, reloads the voice settings and record-permission flag into the state
        // with a compare-and-set loop. If another thread changed the state between the read and
        // the set, the loop retries.
        if (((UiState) stateFlow.getValue()).phase == ConnectionStatus.IDLE) {
            while (true) {
                Object currentValue = stateFlow.getValue();
                UiState currentState = (UiState) currentValue;

                Context appCtx = AppState.appContext;
                if (appCtx == null) {
                    EqualsUtil.throwUninitialized("app");
                    throw null;
                }
                VoiceSettings voice = VoiceSettingsLoader.loadVoiceSettings(appCtx);
                boolean keepAlive = AppState.hasRecordPermission();

                if (stateFlow.compareAndSet(currentValue, UiState.copy(
                        currentState, null, null, null, null, 0, 0, null, null,
                        false, false, null, null, null, null, null, 0, 0, null, voice,
                        keepAlive, false, null, 0L, false, null, false, 0,
                        false, null, 0, null, null, false, null, null, null,
                        -1572865, 63
                ))) break;
            }
        }

        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the launch link is not handled a second time.
        if (savedInstanceState == null) {
            this.handleIncomingIntent(this.getIntent());
        }

        // Each flag makes its startup job run once per process, even when the activity is created
        // again.
        if (!FileUtil.initialized) {
            FileUtil.initialized = true;
            Context fileCtx = this.getApplicationContext();
            fileCtx.getClass();
            FileUtil.appContext = fileCtx;
            CertificateCleaner.launch(MutableSharedFlowKt.mainScope(), null,
                    new StartupAction(2, null, (byte) 1), 3);
        }

        if (!ProcessState.initialized) {
            ProcessState.initialized = true;
            Context procCtx = this.getApplicationContext();
            procCtx.getClass();
            ProcessState.appContext = procCtx;
            CertificateCleaner.launch(MutableSharedFlowKt.mainScope(), null,
                    new StartupAction(2, null, (byte) 0), 3);
        }

        int version = BuildInfo.versionCode;
        UpdateProvider updateProv = (UpdateProvider) this.pocketContainer.getValue();
        UpdateManager updateManager = updateProv.manager;
        SharedPreferences updatePrefs = updateManager.prefs;

        // Automatic checks run at most once per day (86,400,000 ms) after the later of the last
        // check and the last attempt. Example: with the last attempt at T, a launch at T+23h is
        // skipped and one at T+25h checks.
        if (((UpdateState) updateManager.state.getValue()).automatic) {
            long now = System.currentTimeMillis();
            long lastAttempt = Math.max(updatePrefs.getLong("checked", 0L), updatePrefs.getLong("automatic-attempt", 0L));
            if (now - lastAttempt >= 86400000L) {
                // The attempt time is saved before the job starts, so a failing check is not
                // retried until a day later.
                updatePrefs.edit().putLong("automatic-attempt", now).apply();
                Job job = updateManager.job;
                CertificateCleaner.launch(updateManager.scope, null, new UpdateWorker(job, updateManager, null, (byte) 5), 3);
            }
        }

        FileUtil.onChanged = new ActivityTask(this, (byte) 5);
        BackCallback backCb = new BackCallback(this);
        this.callbacks.add(backCb);
        ComposableLambda composableLambda = EqualsUtil.appContent;

        ViewGroup.LayoutParams lp = LayoutDefaults.defaultParams;
        // A ComposeView already in the content area is reused, and only its content is replaced.
        View existingChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView = existingChild instanceof ComposeView ? (ComposeView) existingChild : null;

        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(composableLambda);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composableLambda);
            View decorView = this.getWindow().getDecorView();
            // Owners are tagged on the decor only when none is found, so existing ones are kept;
            // the composition looks them up from the view tree.
            if (ViewTreeLifecycleLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeOwnerLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView(newComposeView, LayoutDefaults.defaultParams);
        }
    }

    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        this.handleIncomingIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The foreground flag follows visibility: it is set in onStart and cleared in onStop
        // before the superclass call.
        AppState.setAppInForeground(true);
    }

    @Override
    public final void onStop() {
        AppState.setAppInForeground(false);
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Below API 31, picture-in-picture is entered by hand when the user leaves while a stream
        // is watched; newer versions rely on auto-enter in the parameters.
        if (Build.VERSION.SDK_INT < 31 && ((UiState) AppState.state.getValue()).stream.watching != 0) {
            this.enterPictureInPictureMode2();
        }
    }

    /**
     * A data URI takes precedence over shared plain text, and shared text is trimmed first.
     */
    public final void handleIncomingIntent(Intent intent) {
        String link = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                link = dataString;
            } else if (Objects.equals(intent.getAction(), "android.intent.action.SEND")
                    && Objects.equals(intent.getType(), "text/plain")) {
                String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                link = sharedText != null ? StringUtils.trim(sharedText).toString() : null;
            }

            // Only text accepted by isLink is handled, and anything else is ignored silently. A
            // link without a usable address shows a long toast; otherwise the address is set on
            // activeSession.
            if (link != null && AnimationUtils.isLink(link)) {
                ServerLink address = AnimationUtils.parseLink(link);
                int tag = AppConstants.logLevel;
                Log.i("PocketTS", address != null ? "A TeamSpeak link was opened" : "A TeamSpeak link without a usable address was opened");

                if (address == null) {
                    Toast.makeText(this, R.string.not_an_address, 1).show();
                } else {
                    MainScreenKt.activeSession.setValue(address);
                }
            }
        }
    }

    /**
     * The aspect ratio is width to height in thousandths, clamped to 419–2390. Example: 1920x1080
     * gives 1920000/1080 = 1777, so 1777/1000. A zero height throws ArithmeticException, which
     * both callers catch and log.
     */
    public static PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        long ratio = NumberUtils.clampLong(FileUtil.lastWidth * 1000L / FileUtil.lastHeight, 419L, 2390L);
        Rational aspectRatio = new Rational((int) ratio, 1000);
        builder.setAspectRatio(aspectRatio);
        // Auto-enter exists only from API 31, and it is on only while a stream is watched.
        if (Build.VERSION.SDK_INT >= 31) {
            boolean autoEnter = ((UiState) AppState.state.getValue()).stream.watching != 0;
            builder.setAutoEnterEnabled(autoEnter);
        }
        PictureInPictureParams result = builder.build();
        result.getClass();
        return result;
    }

    /**
     * Any exception is logged rather than thrown, so leaving the app is not interrupted.
     */
    public final void enterPictureInPictureMode2() {
        try {
            PictureInPictureParams params = buildPictureInPictureParams();
            this.enterPictureInPictureMode(params);
        } catch (Exception e) {
            int tag = AppConstants.logLevel;
            Log.i("PocketTS", "Small window: " + e);
        }
    }

    /**
     * Pushes freshly built parameters to the system; failures are logged like in
     * enterPictureInPictureMode2.
     */
    public final void updatePictureInPictureParams() {
        try {
            PictureInPictureParams params = buildPictureInPictureParams();
            this.setPictureInPictureParams(params);
        } catch (Exception e) {
            int tag = AppConstants.logLevel;
            Log.i("PocketTS", "Small window: " + e);
        }
    }
}
