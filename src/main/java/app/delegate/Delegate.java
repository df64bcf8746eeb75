/*
 * Wraps one object in the target field and implements many unrelated callback interfaces, with
 * each method casting that target to the one type it needs. A Delegate therefore only works with
 * the methods that match its target. Methods that cast the target throw ClassCastException when it
 * has another type. The constructors choose the target: a given object, an OpenHelper, or a new
 * map, store or AudioAttributes.Builder picked by an int. The method groups cover
 * bottom-navigation tab switching, analytics sessions (onActivityTick and checkForegroundSession
 * both lead into startSession), audio renderer events posted through a dispatcher's Handler,
 * byte-stream reading helpers and a connection-attempt loop over a RoutePlanner.
 */
package app.delegate;

import accessibility.InterstitialBinder;

import ad.AdHost;

import analytics.AnalyticsFlags;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.EventBridge;
import analytics.EventLogger;
import analytics.LogWriter;
import analytics.SessionTracker;

import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.aksports.live.activities.MainActivity;

import audio.PlatformAudioAttributes;

import audiorender.AudioRenderer;
import audiorender.AudioTrackConfig;
import audiorender.EventTask;
import audiorender.SkipSilenceTask;
import audiorender.TvDetector;

import collections.SimpleStore;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import component.ServiceComponent;

import connection.Connection;
import connection.ConnectionFinder;
import connection.Plan;
import connection.RewardedBinder;
import connection.RoutePlanner;

import downloads.DownloadHandler;
import downloads.DownloadInfo;

import engine.ResourceHolder;

import events.AudioEventDispatcher;

import fragments.DetailFragment;
import fragments.ListFragment;

import n7.Transactions;

import graphics.InsetValues;

import imaging.ByteReader;
import imaging.EndOfStreamException;
import imaging.ResourcesWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listeners.ActivityCallback;

import loader.AdFailureReporter;
import loader.Loadable;
import loader.LoaderCallback;
import loader.ResultLoadable;

import loadinfo.TvAdGuard;

import logging.LogUtil;

import mediaevents.LoadEventDispatcher;

import menu.MenuCallback;
import menu.MenuModel;

import navbar.PartnerAdHandle;

import navmenu.NavMenuPresenter;

import options.DecodeOptions;

import playback.BaseRenderer;
import playback.SessionIdTask;
import playback.WakeupListener;

import player.PlayerFragment;

import providers.ValueProvider;

import recording.RecorderState;

import renderer.CapabilitiesListener;

import res.R;

import retry.RetryAction;

import runtime.NullChecks;

import session.SessionHandle;

import shapes.AdjustedCorner;
import shapes.Corner;
import shapes.RelativeCorner;
import shapes.StrokedShape;

import sqlite.DatabaseConnection;
import sqlite.DatabaseDriver;

import sqlitebridge.ConnectionAdapter;

import sqlitehelper.OpenHelper;

import streaming.StreamSource;

import text.StringUtils;

import time.Clock;

import transcoding.Transcoder;

import viewcompat.AdActivityFilter;
import viewcompat.InsetsImpl;
import viewcompat.InsetsSnapshot;
import viewcompat.ViewInsets;

import viewmodels.ListViewModel;

import web.RequestBridge;

import widget.RequestListener;
import widget.StateProvider;

public class Delegate implements AdHost, ValueProvider, DatabaseDriver, PlayerFragment, ByteReader, AdActivityFilter, DataRewinder, StateProvider, MenuCallback, TvDetector, InterstitialBinder, LoaderCallback, Transcoder, ConnectionFinder, RequestListener {
    /**
     * Shared instance built lazily by getInstance. It is volatile so that a thread seeing it
     * non-null also sees a fully constructed object. Its target stays null, so only methods that
     * never touch target can be used on it.
     */
    public static volatile Delegate instance = null;
    /**
     * The single wrapped object that every casting method depends on. Which methods may be called
     * is decided by what this holds.
     */
    public Object target;

    public Delegate(Object obj) {
        this.target = obj;
    }

    /**
     * Factory that rejects null with a NullPointerException, unlike the public constructor, which
     * stores whatever it is given.
     */
    public static Delegate of(Object obj) {
        if (obj != null) {
            return new Delegate(obj);
        }
        throw new NullPointerException("instance cannot be null");
    }

    public static Delegate getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null outside
            // it from creating two instances.
            synchronized (Delegate.class) {
                if (instance == null) {
                    instance = new Delegate();
                }
            }
        }
        return instance;
    }

    public Delegate() {

    }

    /**
     * The helper stored here is what open later reads its configured database name from.
     */
    public Delegate(OpenHelper openHelper) {
        NullChecks.checkParameter(openHelper, "openHelper");
        this.target = openHelper;
    }

    /**
     * Picks a fresh container by kind: 8 gives a ConcurrentHashMap with initial capacity 16, 22 a
     * SimpleStore, 24 an AudioAttributes.Builder for setUsageCompat and buildAudioAttributes, and
     * any other value a plain HashMap.
     */
    public Delegate(int kind) {
        switch (kind) {
            case 8:
                this.target = new ConcurrentHashMap<>(16);
                return;
            case 22:
                this.target = new SimpleStore();
                return;
            case 24:
                this.target = new AudioAttributes.Builder();
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    @Override
    public void onMenuSelected(MenuModel menu) {

    }

    /**
     * Switches MainActivity tabs when the target is a BottomNavigationView whose listener is an
     * ActivityCallback. Pending sports and categories requests are cancelled and search is closed
     * before any tab changes. The sports and categories items each show either their list or a
     * detail pane left open earlier. Any other item goes to showHome. The method returns false in
     * every case.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        PartnerAdHandle listener = ((BottomNavigationView) this.target).selectedListener;
        if (listener != null) {
            // Assumes the listener is an ActivityCallback; any other PartnerAdHandle
            // implementation makes this cast throw.
            MainActivity mainActivity = ((ActivityCallback) listener).activity;
            if (mainActivity.pendingSportsRequest != null) {
                mainActivity.cancelSportsRequest();
            }
            if (mainActivity.pendingCategoriesRequest != null) {
                mainActivity.cancelCategoriesRequest();
            }
            mainActivity.closeSearch();
            int itemId = menuItem.getItemId();
            if (itemId == R.id.navigation_sports) {
                mainActivity.currentTitle = "Sports";
                // The ViewModel keyed "sports" and its fragment are set up only on the first
                // visit. Later visits reuse the same fragment, so the replace transaction runs
                // once.
                if (mainActivity.sportsFragment == null) {
                    ListViewModel sportsModel = (ListViewModel) new ViewModelProvider(mainActivity).get("sports", ListViewModel.class);
                    sportsModel.enabled = true;
                    sportsModel.callback = new ActivityCallback(mainActivity, 3);
                    mainActivity.sportsFragment = ListFragment.newInstance("sports");
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                    transaction.replace(R.id.sports_fragment_container, mainActivity.sportsFragment);
                    transaction.commit();
                }
                mainActivity.homeTabSelected = false;
                mainActivity.liveTabSelected = false;
                mainActivity.categoryDetailShown = false;
                mainActivity.sportsTabSelected = true;
                // Every non-sports container is hidden first, so only the sports list or the
                // sports detail container can end up visible.
                mainActivity.containers.homeContainer.setVisibility(View.GONE);
                mainActivity.containers.categoriesContainer.setVisibility(View.GONE);
                mainActivity.containers.categoryDetailContainer.setVisibility(View.GONE);
                mainActivity.containers.liveContainer.setVisibility(View.GONE);
                // The list shows unless a detail is open but not yet marked shown. Example: open
                // true and shown false restores the detail and sets shown true. The next sports
                // tap sees shown true, returns to the list and clears both flags.
                if (!mainActivity.sportDetailOpen || mainActivity.sportDetailShown) {
                    mainActivity.sportDetailShown = false;
                    mainActivity.sportDetailOpen = false;
                    mainActivity.currentFragment = mainActivity.sportsFragment;
                    mainActivity.containers.sportsContainer.setVisibility(View.VISIBLE);
                    mainActivity.containers.sportDetailContainer.setVisibility(View.GONE);
                    mainActivity.restoreToolbar();
                } else {
                    mainActivity.showDetailToolbar();
                    mainActivity.sportDetailShown = true;
                    DetailFragment sportDetail = mainActivity.sportDetailFragment;
                    mainActivity.currentFragment = sportDetail;
                    // While the detail is visible, search queries go to the detail fragment's
                    // source instead of the list.
                    mainActivity.searchController.source = sportDetail.searchSource;
                    mainActivity.currentTitle = mainActivity.sportTitle;
                    mainActivity.containers.sportsContainer.setVisibility(View.GONE);
                    mainActivity.containers.sportDetailContainer.setVisibility(View.VISIBLE);
                }
                if (mainActivity.searchMode == 0) {
                    mainActivity.sportsFragment.search("");
                }
            } else if (itemId == R.id.navigation_categories) {
                mainActivity.currentTitle = "Categories";
                if (mainActivity.categoriesFragment == null) {
                    ListViewModel categoriesModel = (ListViewModel) new ViewModelProvider(mainActivity).get("categories", ListViewModel.class);
                    categoriesModel.callback = new ActivityCallback(mainActivity, 2);
                    mainActivity.categoriesFragment = ListFragment.newInstance("categories");
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                    transaction.replace(R.id.categories_fragment_container, mainActivity.categoriesFragment);
                    transaction.commit();
                }
                mainActivity.homeTabSelected = false;
                mainActivity.liveTabSelected = false;
                mainActivity.sportsTabSelected = false;
                // Leaving sports clears sportDetailShown but keeps sportDetailOpen, so the next
                // sports tap brings the sports detail back.
                mainActivity.sportDetailShown = false;
                mainActivity.containers.homeContainer.setVisibility(View.GONE);
                mainActivity.containers.sportsContainer.setVisibility(View.GONE);
                mainActivity.containers.sportDetailContainer.setVisibility(View.GONE);
                mainActivity.containers.liveContainer.setVisibility(View.GONE);
                // Same open/shown rule as the sports branch, applied to the categories detail.
                if (!mainActivity.categoryDetailOpen || mainActivity.categoryDetailShown) {
                    mainActivity.categoryDetailShown = false;
                    mainActivity.categoryDetailOpen = false;
                    mainActivity.currentFragment = mainActivity.categoriesFragment;
                    mainActivity.containers.categoriesContainer.setVisibility(View.VISIBLE);
                    mainActivity.containers.categoryDetailContainer.setVisibility(View.GONE);
                    mainActivity.restoreToolbar();
                } else {
                    mainActivity.showDetailToolbar();
                    mainActivity.categoryDetailShown = true;
                    DetailFragment categoryDetail = mainActivity.categoryDetailFragment;
                    mainActivity.currentFragment = categoryDetail;
                    mainActivity.searchController.source = categoryDetail.searchSource;
                    mainActivity.currentTitle = mainActivity.categoryTitle;
                    mainActivity.containers.categoriesContainer.setVisibility(View.GONE);
                    mainActivity.containers.categoryDetailContainer.setVisibility(View.VISIBLE);
                }
                if (mainActivity.searchMode == 0) {
                    mainActivity.categoriesFragment.search("");
                }
            } else {
                mainActivity.currentTitle = mainActivity.homeTitle;
                mainActivity.showHome();
            }
            // Runs after every branch, so a restored detail's title replaces the tab name assigned
            // at the start.
            mainActivity.appBar.toolbar.setTitle(mainActivity.currentTitle);
        }
        return false;
    }

    /**
     * Relative corners are returned unchanged. Any other corner is wrapped with the negated stroke
     * inset of the StrokedShape target; for example, an inset of 2 becomes an adjustment of -2.
     */
    public Corner wrapWithRate(Corner corner) {
        return corner instanceof RelativeCorner ? corner : new AdjustedCorner(-((StrokedShape) this.target).getStrokeInset(), corner);
    }

    @Override
    public boolean isRecording() {
        return ((RecorderState) this.target).active;
    }

    @Override
    public void release() {
        // Only wakes a listener that has been set; with none, release does nothing.
        WakeupListener wakeupListener = ((AudioRenderer) this.target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.wake();
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onVolumeChanged(int index, float volume) {

    }

    @Override
    public void onFrameDropped(int count) {
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
    }

    /**
     * Builds from the AudioAttributes.Builder target, so it needs a Delegate made with kind 24 or
     * one wrapping such a builder.
     */
    public PlatformAudioAttributes buildAudioAttributes() {
        return new PlatformAudioAttributes(((AudioAttributes.Builder) this.target).build());
    }

    /**
     * A usage of 16 is replaced by 12 before reaching the builder; every other value passes
     * through unchanged. Returns this so calls can be chained before buildAudioAttributes.
     */
    public Delegate setUsageCompat(int usageCompat) {
        if (usageCompat == 16) {
            usageCompat = 12;
        }
        ((AudioAttributes.Builder) this.target).setUsage(usageCompat);
        return this;
    }

    public void applyUsage(int usage) {
        setUsageCompat(usage);
    }

    public void onDownloadInfo(DownloadInfo downloadInfo) {
        NullChecks.checkParameter(downloadInfo, "downloadInfo");
        ((DownloadHandler) this.target).handle(downloadInfo);
    }

    /**
     * Runs on the SessionTracker worker. If the stored session has timed out, it sets
     * startNewSession. When the process is currently in the foreground, it also starts the new
     * session at once with the current wall-clock time. Otherwise the flag stays set, and the next
     * onActivityTick starts the session.
     */
    public void checkForegroundSession() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        AnalyticsService service = (AnalyticsService) tracker.host;
        AnalyticsPrefs prefs = service.prefs;
        AnalyticsService.checkReady(prefs);
        Clock clock = service.clock;
        // getClass() only forces a null check on the clock; the time itself is read from
        // System.currentTimeMillis.
        clock.getClass();
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            AnalyticsPrefs currentPrefs = service.prefs;
            AnalyticsService.checkReady(currentPrefs);
            currentPrefs.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Compares against the foreground importance level, as the debug line below reports. A
            // process in any other state skips starting the session here.
            if (runningAppProcessInfo.importance == 100) {
                AnalyticsLog log = service.log;
                AnalyticsService.checkActive(log);
                log.debug.log("Detected application was in foreground");
                clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime;
                // Elapsed realtime is passed on only while ELAPSED_TIME_FLAG is enabled in config;
                // otherwise startSession receives 0.
                if (service.config.getBoolean(null, AnalyticsFlags.ELAPSED_TIME_FLAG)) {
                    clock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                } else {
                    elapsedRealtime = 0L;
                }
                startSession(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    /**
     * Maps level to a LogWriter: 1 verbose, 2 an error writer, 4 debug, 5 a warning writer, and 3
     * or any other value info. For errors and warnings, service picks the service writer ahead of
     * internal. The size of args then picks the log call. One, two or three arguments use the
     * matching method. Zero, or four or more, log only the message and drop the arguments.
     */
    public void dispatchEvent(int level, String message, List args, boolean service, boolean internal) {
        ServiceComponent component = (EventBridge) this.target;
        LogWriter writer;
        switch (level - 1) {
            case 0: {
                AnalyticsLog log = ((AnalyticsService) component.host).log;
                AnalyticsService.checkActive(log);
                writer = log.verbose;
                break;
            }
            case 1: {
                AnalyticsLog log = ((AnalyticsService) component.host).log;
                AnalyticsService.checkActive(log);
                if (!service) {
                    if (!internal) {
                        writer = log.error;
                        break;
                    }
                    writer = log.internalError;
                    break;
                }
                writer = log.serviceError;
                break;
            }
            case 2:
            default: {
                AnalyticsLog log = ((AnalyticsService) component.host).log;
                AnalyticsService.checkActive(log);
                writer = log.info;
                break;
            }
            case 3: {
                AnalyticsLog log = ((AnalyticsService) component.host).log;
                AnalyticsService.checkActive(log);
                writer = log.debug;
                break;
            }
            case 4: {
                AnalyticsLog log = ((AnalyticsService) component.host).log;
                AnalyticsService.checkActive(log);
                if (!service) {
                    if (!internal) {
                        writer = log.warning;
                        break;
                    }
                    writer = log.internalWarning;
                    break;
                }
                writer = log.serviceWarning;
                break;
            }
        }
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                    return;
                }
                writer.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // The two-argument writer takes its arguments before the message, unlike the one- and
            // three-argument calls.
            writer.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        writer.logWithArg(args.get(0), message);
    }

    /**
     * Records activity at timeMillis. A timed-out session sets startNewSession and resets the
     * session store. The timeout is checked against the stored state before lastActivityTime is
     * overwritten with this tick. A pending new session is then started with the same times.
     */
    public void onActivityTick(long timeMillis, long elapsedMillis) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        tracker.checkInitialized();
        AnalyticsService service = (AnalyticsService) tracker.host;
        AnalyticsPrefs prefs = service.prefs;
        AnalyticsService.checkReady(prefs);
        if (prefs.isSessionTimedOut(timeMillis)) {
            AnalyticsService.checkReady(prefs);
            prefs.startNewSession.set(true);
            service.sessionStore().reset();
        }
        AnalyticsService.checkReady(prefs);
        prefs.lastActivityTime.set(timeMillis);
        if (prefs.startNewSession.get()) {
            startSession(timeMillis, elapsedMillis);
        }
    }

    /**
     * Does nothing while the service is disabled. Otherwise it stores the session id as a user
     * property and in prefs, clears startNewSession and logs a session-start event carrying the
     * id. A referrer event is logged only when a non-empty referrer is saved.
     */
    public void startSession(long timeMillis, long elapsedMillis) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorker();
        AnalyticsService service = (AnalyticsService) tracker.host;
        if (service.isEnabled()) {
            AnalyticsPrefs prefs = service.prefs;
            AnalyticsService.checkReady(prefs);
            prefs.lastActivityTime.set(timeMillis);
            service.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLog log = service.log;
            AnalyticsService.checkActive(log);
            log.debug.logWithArg(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds; for example, timeMillis 12345
            // gives id 12.
            long sessionId = timeMillis / 1000L;
            Long boxedSessionId = sessionId;
            EventLogger eventLogger = service.eventLogger;
            AnalyticsService.checkComponent(eventLogger);
            eventLogger.setUserProperty(timeMillis, boxedSessionId, "auto", "_sid");
            AnalyticsService.checkReady(prefs);
            prefs.sessionId.set(sessionId);
            // Clearing the flag here stops onActivityTick from starting the same session again on
            // its next call.
            prefs.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AnalyticsService.checkComponent(eventLogger);
            eventLogger.logEvent(timeMillis, elapsedMillis, bundle, "auto", "_s");
            String referrer = prefs.referrer.read();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AnalyticsService.checkComponent(eventLogger);
                eventLogger.logEvent(timeMillis, elapsedMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Tries plans from the RoutePlanner until one yields a connection or the call is canceled. A
     * plan that is not ready connects TCP first. It moves on to TLS only when the TCP step returns
     * neither a next plan nor a failure. A returned next plan is put at the front of
     * deferredPlans, so the next pass tries it. Cancellation ends the loop with an IOException
     * saying "Canceled".
     */
    @Override
    public Connection readStream() {
        try {
            IOException failure = null;
            while (!((RoutePlanner) this.target).call.canceled) {
                try {
                    Plan plan = ((RoutePlanner) this.target).nextPlan();
                    if (!plan.isReady()) {
                        RewardedBinder result = plan.connectTcp();
                        if ((result.nextPlan == null && result.failure == null ? 1 : 0) != 0) {
                            result = plan.connectTls();
                        }
                        Plan next = result.nextPlan;
                        Throwable error = result.failure;
                        if (error != null) {
                            // A failure from either connect step is rethrown here. IOExceptions go
                            // to the handler below, which records them and checks for another
                            // route; any other throwable leaves through the outer catch.
                            throw error;
                        }
                        if (next != null) {
                            ((RoutePlanner) this.target).deferredPlans.addFirst(next);
                            continue;
                        }
                    }
                    return plan.getConnection();
                } catch (IOException e) {
                    // The first IOException becomes the one finally thrown, and later ones are
                    // attached to it as suppressed. It is thrown as soon as the planner reports no
                    // further route.
                    if (failure == null) {
                        failure = e;
                    } else {
                        kotlin.ExceptionsKt.addSuppressed(failure, e);
                    }
                    if (!((RoutePlanner) this.target).hasNextRoute(null)) {
                        throw failure;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ((StreamSource) this.target).onLoadCanceled((ResultLoadable) loadable, loadDurationMs);
    }

    /**
     * On API 35 and above, the id also goes to the renderer's session handle when one exists. On
     * every API level, the id is reported through the dispatcher.
     */
    @Override
    public void onAudioSessionId(int audioSessionId) {
        AudioRenderer renderer = (AudioRenderer) this.target;
        if (Build.VERSION.SDK_INT >= 35) {
            SessionHandle sessionHandle = renderer.sessionHandle;
            if (sessionHandle != null) {
                sessionHandle.setAudioSessionId(audioSessionId);
            }
        }
        AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        // The dispatcher's handler may be null; in that case the event is dropped rather than
        // posted. The other audio event methods below follow the same rule.
        if (handler != null) {
            handler.post(new SessionIdTask(audioSessionId, 1, dispatcher));
        }
    }

    @Override
    public RoutePlanner getPlayer() {
        return (RoutePlanner) this.target;
    }

    /**
     * Returns the wrapped object itself, whatever its type.
     */
    @Override
    public Object get() {
        return this.target;
    }

    /**
     * Combines two bytes big-endian. readShort yields one unsigned byte, so 0x12 followed by 0x34
     * gives 0x1234. End of stream on either read throws EndOfStreamException.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    /**
     * Resets the ByteBuffer position to 0 so the same bytes can be read again. The limit is left
     * untouched.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public void onSkipSilence(boolean enabled) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new SkipSilenceTask(dispatcher, enabled));
        }
    }

    @Override
    public void onAudioPositionChanged(AudioTrackConfig trackConfig) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, trackConfig, 9));
        }
    }

    @Override
    public void onAudioTimestamp(long positionUs) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, positionUs));
        }
    }

    /**
     * Accepts only the name the helper was configured with. A helper without a database name
     * allows only ":memory:". Otherwise fileName must equal the configured name or share its last
     * path segment; for example, "dir/notes.db" matches "notes.db". A mismatch throws
     * IllegalArgumentException. On a match, the helper's writable database is wrapped in a
     * ConnectionAdapter.
     */
    @Override
    public DatabaseConnection open(String fileName) {
        NullChecks.checkParameter(fileName, "fileName");
        OpenHelper openHelper = (OpenHelper) this.target;
        String databaseName = openHelper.getDatabaseName();
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                throw new IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested.");
            }
        } else if (!databaseName.equals(fileName) && !StringUtils.substringAfterLast('/', databaseName, databaseName).equals(StringUtils.substringAfterLast('/', fileName, fileName))) {
            String message = "This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '"
                    + fileName + "' was requested.";
            throw new IllegalArgumentException(message);
        }
        return new ConnectionAdapter(openHelper.getWritableDatabase());
    }

    /**
     * Reports the error to loadEvents and lets the source handle the failure. It then always
     * answers DONT_RETRY, so errorCount never leads to another attempt.
     */
    @Override
    public RetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ResultLoadable resultLoadable = (ResultLoadable) loadable;
        StreamSource source = (StreamSource) this.target;
        LoadEventDispatcher loadEvents = source.loadEvents;
        Object idSource = TvAdGuard.ID_SOURCE;
        long loadTaskId = resultLoadable.loadTaskId;
        Uri uri = resultLoadable.dataSource.lastUri;
        loadEvents.loadError(new TvAdGuard(loadDurationMs), resultLoadable.type, error, true);
        // Only forces a null check on errorPolicy.
        source.errorPolicy.getClass();
        source.onLoadFailed(error);
        return AdFailureReporter.DONT_RETRY;
    }

    /**
     * Reads the listener while holding the renderer lock but calls it after the lock is released,
     * so the callback runs outside the synchronized block.
     */
    @Override
    public void onReleased() {
        CapabilitiesListener capabilitiesListener;
        BaseRenderer renderer = (AudioRenderer) this.target;
        synchronized (renderer.lock) {
            capabilitiesListener = renderer.capabilitiesListener;
        }
        if (capabilitiesListener != null) {
            capabilitiesListener.onCapabilitiesChanged();
        }
    }

    @Override
    public void onLoadFinished(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ResultLoadable resultLoadable = (ResultLoadable) loadable;
        StreamSource source = (StreamSource) this.target;
        Object idSource = TvAdGuard.ID_SOURCE;
        long loadTaskId = resultLoadable.loadTaskId;
        Uri uri = resultLoadable.dataSource.lastUri;
        TvAdGuard loadInfo = new TvAdGuard(loadDurationMs);
        source.errorPolicy.getClass();
        source.loadEvents.loadCompleted(loadInfo, resultLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        // The load result is read as a Long. Subtracting elapsedRealtimeMs gives the stored
        // offset; for example, a result of 50000 at elapsed 20000 stores 30000. processManifest
        // then runs with that offset in place.
        source.elapsedRealtimeOffsetMs = ((Long) resultLoadable.result).longValue() - elapsedRealtimeMs;
        source.processManifest(true);
    }

    @Override
    public void onRequestHeaders(String path, Map headers) {
        RequestBridge bridge = (RequestBridge) this.target;
        bridge.send(path, bridge.target, null, bridge.extras, headers);
    }

    /**
     * Negative counts skip nothing and return 0. When InputStream.skip makes no progress, one byte
     * is read to tell end of stream from a stalled skip. A read of -1 stops the loop; otherwise
     * that byte counts as skipped. The result is less than count only at end of stream; for
     * example, count 10 with 4 bytes left returns 4.
     */
    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
        return count - remaining;
    }

    @Override
    public void onBufferEnd(int count) {

    }

    /**
     * Returns one unsigned byte, 0 to 255, widened to short. End of stream throws
     * EndOfStreamException instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * A null resource yields null. Otherwise the resource is wrapped together with the Resources
     * target, and options is not used.
     */
    @Override
    public ResourceHolder transcode(ResourceHolder resource, DecodeOptions options) {
        Resources resources = (Resources) this.target;
        return resource == null ? null : new ResourcesWrapper(resources, resource);
    }

    /**
     * Copies the insets into the NavigationView's rect, creating the rect on first use. The menu
     * view's bottom padding follows the bottom inset on every call. The header layout also
     * receives the insets, and the returned snapshot has its system insets consumed.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        NavigationView navigationView = (NavigationView) this.target;
        if (navigationView.insets == null) {
            navigationView.insets = new Rect();
        }
        int left = insets.getLeft();
        InsetsImpl impl = insets.impl;
        navigationView.insets.set(left, insets.getTop(), insets.getRight(), insets.getBottom());
        NavMenuPresenter presenter = navigationView.presenter;
        presenter.getClass();
        int top = insets.getTop();
        // Top padding is recomputed only when the top inset changes, so repeated identical insets
        // leave it as it is.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            // The top inset pads the menu only when the header is empty and the presenter sits
            // behind the status bar. For example, an inset of 48 then gives padding 48, while any
            // header child makes it 0.
            int topPadding = (presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar) ? 0 : presenter.topInset;
            presenter.menuView.setPadding(0, topPadding, 0, presenter.menuView.getPaddingBottom());
        }
        presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getBottom());
        ViewInsets.dispatchApplyInsets(presenter.headerLayout, insets);
        // Drawing is skipped when there are no system insets or no inset foreground.
        navigationView.setWillNotDraw((impl.getSystemInsets().equals(InsetValues.EMPTY)) || navigationView.insetForeground == null);
        navigationView.postInvalidateOnAnimation();
        return impl.consumeSystemInsets();
    }

    @Override
    public void onAudioSinkError(Exception exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, exception, 5));
        }
    }

    @Override
    public void onAudioUnderrunListener(AudioTrackConfig trackConfig) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, trackConfig, 1));
        }
    }

    /**
     * Reads until length bytes are in buffer or the stream ends, and returns the count, which can
     * be short of length. EndOfStreamException is thrown only when the stream ends before a single
     * byte was read. With length 0, the loop never runs and 0 is returned.
     */
    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        while (total < length && (read = ((InputStream) this.target).read(buffer, total, length - total)) != -1) {
            total += read;
        }
        if (total != 0 || read != -1) {
            return total;
        }
        throw new EndOfStreamException();
    }

    @Override
    public boolean onDrawerClose(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Closes the drawer, animated, only when it is open and its lock mode is not 2. The result
        // tells whether a close was started.
        if (DrawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void onPlayerReady() {
        ((AudioRenderer) this.target).playerReady = true;
    }

    @Override
    public void onRendererReady() {
        // Marks the listener's owner ready; with no listener set, nothing changes.
        WakeupListener wakeupListener = ((AudioRenderer) this.target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.owner.ready = true;
        }
    }

    @Override
    public void onPositionDiscontinuity() {
        ((AudioRenderer) this.target).positionDiscontinuity = true;
    }

    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
