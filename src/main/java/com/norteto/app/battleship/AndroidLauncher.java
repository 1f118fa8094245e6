/*
 * Android activity that starts the libGDX game and supplies its platform services: banner,
 * interstitial and rewarded ads held back by consent, billing, the review prompt, analytics and
 * Firebase matchmaking and battle sync. onCreate builds the game, sets itself as its mobile
 * service, hands the game to libGDX, then sets up ads and billing in that order. Every ad load
 * goes through postAdTask, which keeps it in a queue until startAds runs once the consent outcome
 * is known. Multiplayer keeps each player's state under users/<id> and records every listener in
 * one map, so detachListeners can drop them all when a search starts, when players pair and when
 * the player leaves.
 */
package com.norteto.app.battleship;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.ForwardingAdListener;
import app.battleship.AbstractOverlayScreen;
import app.battleship.BattleScreen;
import app.battleship.ConsentListener;
import app.battleship.LauncherGame;
import app.battleship.LoadAppOpenAdTask;
import app.battleship.LoadFirstAdTask;
import app.battleship.LoadSecondAdTask;
import app.battleship.LoadThirdAdTask;
import app.battleship.MainMenuScreen;
import app.battleship.MultiplayerListener;
import app.battleship.ViewActionRunnable;
import app.scene.MultiTypeHolder;
import app.service.AppServiceHub;
import billing.BillingManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.BattleshipType;
import com.norteto.app.battleship.model.Dock;
import com.norteto.app.battleship.model.FleetInfo;
import com.norteto.app.battleship.model.MobileService;
import com.norteto.app.battleship.model.TroopTraining;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Android start: creates the game with this activity as its MobileService (ads, consent,
 * multiplayer, review and event logging) and hands it to libGDX.
 */
public class AndroidLauncher extends AndroidApplication implements MobileService {
    public LauncherGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new LauncherGame();
        // Set before initialize hands the game to libGDX, so the service is in place before any
        // game callback can run.
        game.mobileService = this;
        initialize(game, config);
        // Runs after initialize because the banner is added with addContentView on top of the view
        // that initialize put in place.
        setUpAds();
        setUpBilling();
    }

    // ---- ads, consent, billing, review, logging (AdService, MobileService) ----
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public RewardedAd addCoinAd;
    public RewardedAd troopTrainingAd;
    public RewardedAd fleetBuildingAd;
    public int rewardCoinAmount;
    /** Ad tasks asked for before consent allowed ads; startAds runs them. */
    private final ArrayList<Runnable> pendingAdTasks = new ArrayList<>();
    /**
     * Flips to true only once, in startAds; it and pendingAdTasks are read and changed only inside
     * the synchronized startAds and postAdTask.
     */
    private boolean adsStarted;
    /**
     * Read and set only inside a UI-thread runnable, so it limits review requests to one per
     * activity instance.
     */
    private boolean reviewRequested;

    /**
     * Called from onCreate after initialize: adds the hidden banner view, queues the first ad loads
     * and asks for consent information. The consent form shows when required; the ads load once
     * consent is no longer required (com.applovin.adview.LoadConsentFormTask kind 7 calls startAds).
     */
    public void setUpAds() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdListener(new ForwardingAdListener(this, 2));
        bannerAd.setVisibility(View.GONE);
        addContentView(bannerAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // adsStarted is still false here, so these four calls only queue their load tasks; nothing
        // loads before the consent outcome is known.
        loadInterstitialAd();
        loadAddCoinRewardedAd();
        loadBoostTroopTrainingRewardedAd();
        loadBoostFleetBuildingRewardedAd();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentListener consentListener = new ConsentListener(this);
        // Default request parameters. A failed update also starts the ads, so a consent error does
        // not hold them back.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), () -> {
            log("AndroidLauncher", "Consent information updated: status " + consentInformation.getConsentStatus()
                    + ", form available " + consentInformation.isConsentFormAvailable());
            consentListener.onConsentInfoUpdateSuccess();
            // Without a form there is nothing to ask: the ads start now.
            if (!consentInformation.isConsentFormAvailable()) {
                startAds();
            }
        }, error -> {
            log("AndroidLauncher", "Consent information failed to update: " + error.getMessage());
            startAds();
        });
    }

    /** Called from onCreate: makes the game's billing helper and connects it; LauncherGame ends the connection. */
    public void setUpBilling() {
        game.billingHelper = new BillingManager(this);
        // The connection result arrives in BillingManager.onBillingSetupFinished, which then reads
        // the purchases already owned.
        game.billingHelper.startConnection();
    }

    /** Lets the ads load: runs, on the UI thread, the ad tasks that waited for consent. */
    public synchronized void startAds() {
        // Consent success, consent failure and LoadConsentFormTask can all call this; the flag
        // lets only the first call empty the queue.
        if (adsStarted) {
            return;
        }
        adsStarted = true;
        log("AndroidLauncher", "Ads start after consent: " + pendingAdTasks.size() + " loads waited");
        for (Runnable task : pendingAdTasks) {
            // Each task is posted, not run here, so the lock is held only while posting.
            runOnUiThread(task);
        }
        // Once cleared, later tasks skip the queue: postAdTask posts them straight away because
        // adsStarted is now true.
        pendingAdTasks.clear();
    }

    /** Runs an ad load on the UI thread, or keeps it for startAds until consent allows ads. */
    private synchronized void postAdTask(Runnable task) {
        // Shares the lock with startAds, so a task cannot be added to the queue after it has been
        // emptied and then be left there.
        if (adsStarted) {
            runOnUiThread(task);
        } else {
            pendingAdTasks.add(task);
        }
    }

    /** Genuine means installed from the Play Store. */
    @Override
    public boolean isGenuine() {
        // Calling equals on the constant also handles a null installer name, which counts as not
        // genuine, like any installer other than the Play Store.
        return "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
    }

    /** Whether the user bought remove-ads (BillingManager sets the preference). */
    public boolean isAdsRemoved() {
        // Defaults to false when never written, so ads show until BillingManager records the
        // purchase.
        return getPreferences(LauncherGame.PREFERENCES_NAME).getBoolean("isAdsRemoved", false);
    }

    /** Loads a banner unless ads are removed; ForwardingAdListener kind 2 makes the view visible once it has loaded. */
    @Override
    public void showBannerAd() {
        postAdTask(() -> {
            // The preference is read when the task runs, not when it is queued, so remove-ads
            // bought while the load waited for consent still stops the banner.
            if (!isAdsRemoved()) {
                bannerAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void hideBannerAd() {
        runOnUiThread(new ViewActionRunnable(this, 1));
    }

    @Override
    public boolean isInterstitialLoaded() {
        // Loaded just means the field is not null.
        return interstitialAd != null;
    }

    @Override
    public void loadInterstitialAd() {
        postAdTask(new LoadAppOpenAdTask(this));
    }

    @Override
    public void showInterstitial() {
        // With ads removed the interstitial is skipped entirely; the rewarded ads below are shown
        // whatever the preference says.
        if (!isAdsRemoved()) {
            runOnUiThread(new ViewActionRunnable(this, 2));
        }
    }

    @Override
    public boolean isAddCoinLoaded() {
        return addCoinAd != null;
    }

    @Override
    public void loadAddCoinRewardedAd() {
        postAdTask(new LoadThirdAdTask(this));
    }

    /** Shows the coin ad if one is loaded; its reward goes to callbacks.ActionCallback kind 16. */
    @Override
    public void showAddCoinRewardedAd() {
        // The check runs on the calling thread; ViewActionRunnable kind 0 shows the ad later on
        // the UI thread.
        if (addCoinAd != null) {
            runOnUiThread(new ViewActionRunnable(this, 0));
        }
    }

    @Override
    public int getRewardCoinAmount() {
        return rewardCoinAmount;
    }

    @Override
    public boolean isBoostTroopTrainingLoaded() {
        return troopTrainingAd != null;
    }

    @Override
    public void loadBoostTroopTrainingRewardedAd() {
        postAdTask(new LoadFirstAdTask(this));
    }

    /** Shows the troop-training ad if one is loaded; its reward finishes the training at once, on the game thread. */
    @Override
    public void showBoostTroopTrainingRewardedAd(Dock dock, TroopTraining troopTraining) {
        runOnUiThread(() -> {
            // Copied to a local so the null check and show use the same ad even if the field
            // changes between them.
            RewardedAd ad = troopTrainingAd;
            if (ad != null) {
                // The reward handler posts its change to libGDX's render thread, so the dock is
                // changed on the thread the game reads it from.
                ad.show(this, reward -> postRunnable(() -> {
                    // For example, 12 troops and a training of 5 give 17 troops, and clearing the
                    // training ends it.
                    dock.setTroops(dock.getTroops() + troopTraining.getNumber());
                    dock.setTroopTraining(null);
                }));
            }
        });
    }

    @Override
    public boolean isBoostFleetBuildingLoaded() {
        return fleetBuildingAd != null;
    }

    @Override
    public void loadBoostFleetBuildingRewardedAd() {
        postAdTask(new LoadSecondAdTask(this));
    }

    /** Shows the fleet-building ad if one is loaded; its reward finishes the building at once, on the game thread. */
    @Override
    public void showBoostFleetBuildingRewardedAd(Dock dock, FleetInfo fleetInfo) {
        runOnUiThread(() -> {
            RewardedAd ad = fleetBuildingAd;
            if (ad != null) {
                // Only the building flag is cleared; nothing else on the dock or fleet changes.
                ad.show(this, reward -> postRunnable(() -> fleetInfo.setBuilding(false)));
            }
        });
    }

    /** Asks Play for the in-app review once per run; Play decides whether it shows. */
    @Override
    public void requestReviewIfNecessary() {
        runOnUiThread(() -> {
            // Set before the request starts, so even a failed request counts and there is no
            // second attempt in this activity.
            if (reviewRequested) {
                return;
            }
            reviewRequested = true;
            ReviewManager manager = ReviewManagerFactory.create(this);
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                // A failed request is dropped without a log; only a successful one launches the
                // review flow.
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(this, task.getResult());
                }
            });
        });
    }

    /** Logs an analytics event; numbers go as numbers, anything else as text. */
    @Override
    public void logEvent(String event, Map<String, ? extends Object> data) {
        Bundle params = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            // Integer and Long go as long and every other Number as double, so 3 becomes 3L, 2.5f
            // becomes 2.5 and a Short 4 becomes 4.0; a null value is sent as the text "null".
            if (value instanceof Integer || value instanceof Long) {
                params.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                params.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else {
                params.putString(entry.getKey(), String.valueOf(value));
            }
        }
        FirebaseAnalytics.getInstance(this).logEvent(event, params);
    }


    // ---- multiplayer (MultiplayerService) ----
    // The data both players share, under the database root:
    //   waiting/<id>                 ids of players searching for an opponent
    //   users/<id>/username          the player's name
    //   users/<id>/status            "searching", then "ready" once paired
    //   users/<id>/opponentId        written by the player who pairs with a waiting one
    //   users/<id>/fleet/battleshipInfo0..4/{name, position/{x, y}, direction}
    //   users/<id>/move              {x, y}: the player's last shot
    //   users/<id>/turn              true while it is the player's turn
    // The waiting player is player 1 and names the room; a player's entries go when it goes offline.

    public FirebaseDatabase database = FirebaseDatabase.getInstance();
    /** Where currentGameListener listens: the own opponentId while waiting, the opponent's move in a battle. */
    public DatabaseReference gameRef;
    /**
     * Set together with gameRef; the opponent-left listener in initRef(BattleScreen) compares
     * against it, so after detachListeners nulls it that listener ignores later events.
     */
    public ValueEventListener currentGameListener;
    /** This player's id under users/, the code given to searching. */
    public String playerId;
    /** Every listener this player attached, with where it listens, so leaving detaches them all. */
    private final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();

    private void listen(DatabaseReference ref, ValueEventListener listener) {
        // Recorded before attaching, so every listener attached here can be removed by
        // detachListeners.
        listeners.put(listener, ref);
        ref.addValueEventListener(listener);
    }

    private void detachListeners() {
        // Each listener is removed from the Query it was recorded with; the map is then emptied
        // and gameRef and currentGameListener reset.
        for (Map.Entry<ValueEventListener, Query> entry : new ArrayList<>(listeners.entrySet())) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        listeners.clear();
        gameRef = null;
        currentGameListener = null;
    }

    private DatabaseReference user(String id) {
        // Every player path is built from the id, so an id containing '/' would address a nested
        // path rather than one child of users.
        return database.getReference("users/" + id);
    }

    /**
     * Enters the search under the id code: pairs with a player already waiting, or waits in the
     * pool (the menu's search overlay shows meanwhile) until one pairs with this player.
     */
    @Override
    public void searching(String code, MainMenuScreen mainMenuScreen) {
        // Drops any listeners left from an earlier search or battle before this search begins.
        detachListeners();
        playerId = code;
        // The room starts as this player's own id, which stays the room if this player ends up
        // waiting; it becomes the waiting player's id if this player pairs with one.
        game.roomId = code;
        Map<String, Object> entry = new HashMap<>();
        entry.put("username", game.playerName != null && !game.playerName.isEmpty() ? game.playerName : "Player");
        entry.put("status", "searching");
        user(code).setValue(entry);
        // Cleanup registered up front: if the connection drops, both the user entry and the pool
        // entry are removed by the server, which an opponent sees as this player's users entry
        // gone.
        user(code).onDisconnect().removeValue();
        database.getReference("waiting/" + code).onDisconnect().removeValue();
        database.getReference("waiting").addListenerForSingleValueEvent(snapshot -> {
            String waitingId = null;
            for (DataSnapshot child : snapshot.getChildren()) {
                String id = child.getValue(String.class);
                // The first id in the pool that is not this player's own is taken; for example,
                // player A reading a pool with A and B pairs with B.
                if (waitingId == null && !code.equals(id)) {
                    waitingId = id;
                }
            }
            if (waitingId == null) {
                // With nobody else waiting, this player enters the pool under its own id and
                // listens for someone to pair with it.
                database.getReference("waiting/" + code).setValue(code);
                initRef(mainMenuScreen);
                return;
            }
            // The chosen player leaves the pool and learns of the pairing through its opponentId,
            // which fires its initRef listener; this player becomes player 2.
            database.getReference("waiting/" + waitingId).removeValue();
            user(waitingId).child("opponentId").setValue(code);
            game.roomId = waitingId;
            paired(waitingId, false, mainMenuScreen);
        });
    }

    /** Waiting in the pool: listens on this player's opponentId for the player who pairs with it. */
    @Override
    public void initRef(AbstractOverlayScreen overlayScreen) {
        gameRef = user(playerId).child("opponentId");
        currentGameListener = snapshot -> {
            // The listener can fire while opponentId has no value; only an existing value means a
            // player has paired.
            if (snapshot.exists()) {
                paired(snapshot.getValue(String.class), true, overlayScreen);
            }
        };
        listen(gameRef, currentGameListener);
    }

    private void paired(String opponentId, boolean isPlayer1, AbstractOverlayScreen overlayScreen) {
        // Drops the opponentId listener so a later write to it cannot start a second pairing.
        detachListeners();
        // Removes this player's pool entry, if it has one, so no later searcher picks a player
        // already paired.
        database.getReference("waiting/" + playerId).removeValue();
        game.opponentId = opponentId;
        game.isPlayer1 = isPlayer1;
        game.isMultiplayer = true;
        log("AndroidLauncher", "Paired with " + opponentId + (isPlayer1 ? ": player 1" : ": player 2"));
        operationsWhenComplete();
        waiting(overlayScreen);
    }

    /** This player is ready to play. */
    @Override
    public void operationsWhenComplete() {
        // The opponent sees this through its own waiting listener.
        user(playerId).child("status").setValue("ready");
    }

    /**
     * Waits for the opponent's status "ready": MultiTypeHolder then takes the opponent's name and
     * starts the battle.
     */
    @Override
    public void waiting(AbstractOverlayScreen overlayScreen) {
        DatabaseReference ref = user(game.opponentId);
        // Attached through listen, so the next search or goOffline detaches it along with the
        // rest.
        listen(ref, new MultiTypeHolder(this, ref, overlayScreen, 28, 0));
    }

    /**
     * The battle begins: the player's fleet (placed before this call) is written, the opponent's
     * is read when it arrives, the opponent's shots go to a MultiplayerListener, and the
     * opponent's leaving (its users/ entry gone) to the same listener's onDisconnected.
     */
    @Override
    public void initRef(BattleScreen battleScreen) {
        // The own fleet is written before any opponent listener is attached.
        writeBattleshipInfosToDB(battleScreen.playerShipInfos);
        MultiplayerListener listener = new MultiplayerListener(this, battleScreen, 0);
        gameRef = user(game.opponentId).child("move");
        currentGameListener = listener;
        listen(gameRef, listener);
        // The opponent's whole users entry is watched; its removal counts as leaving. The
        // currentGameListener check ignores the event once this battle's listeners were replaced
        // or detached.
        listen(user(game.opponentId), snapshot -> {
            if (!snapshot.exists() && currentGameListener == listener) {
                listener.onDisconnected();
            }
        });
        parseOpponentBattleshipInfos(battleScreen);
    }

    /** Reads the opponent's fleet once it is written; AppServiceHub hands it to the battle screen. */
    @Override
    public void parseOpponentBattleshipInfos(BattleScreen battleScreen) {
        DatabaseReference ref = user(game.opponentId).child("fleet");
        // The fleet is collected into a new empty Array each time a read starts.
        listen(ref, new AppServiceHub(new Array<BattleShipInfo>(), ref, battleScreen, this));
    }

    @Override
    public void writeBattleshipInfosToDB(Array battleshipInfos) {
        Map<String, Object> fleet = new HashMap<>();
        // Keys follow array order, so five ships are stored as battleshipInfo0 to battleshipInfo4.
        for (int i = 0; i < battleshipInfos.size; i++) {
            BattleShipInfo info = (BattleShipInfo) battleshipInfos.get(i);
            Map<String, Object> position = new HashMap<>();
            position.put("x", info.getPosition().getFirst());
            position.put("y", info.getPosition().getSecond());
            Map<String, Object> ship = new HashMap<>();
            ship.put("name", info.getShipType().toString());
            ship.put("position", position);
            ship.put("direction", info.getDirection().rawValue());
            fleet.put("battleshipInfo" + i, ship);
        }
        // The whole fleet is replaced in a single write under the player's fleet entry.
        user(playerId).child("fleet").setValue(fleet);
    }

    /** This player's shot at column x, row y of the opponent's board. */
    @Override
    public void moveUpdate(int x, int y) {
        Map<String, Object> move = new HashMap<>();
        move.put("x", x);
        move.put("y", y);
        // Each shot replaces the previous move, so the opponent's move listener reads only the
        // latest shot.
        user(playerId).child("move").setValue(move);
    }

    @Override
    public void setTurnInRef(boolean isPlayerTurn) {
        user(playerId).child("turn").setValue(isPlayerTurn);
    }

    /** Leaves multiplayer: listeners detached, this player's entries removed (its OnDisconnect writes). */
    @Override
    public void goOffline() {
        detachListeners();
        database.goOffline();
        // These resets make the game read as single-player again; playerId keeps its value until
        // the next search sets it.
        game.roomId = null;
        game.opponentId = null;
        game.isMultiplayer = false;
    }

    /** Removes the entries of the player with this id. */
    @Override
    public void removeValue(String code) {
        user(code).removeValue();
        database.getReference("waiting/" + code).removeValue();
    }

    /**
     * The ship type whose key (BattleshipType.toString(), e.g. "battleShip2") is the name stored
     * for a ship in the database.
     */
    public static BattleshipType battleshipTypeOf(AndroidLauncher launcher, String name) {
        // Matches on toString over all values; a name that matches no type throws, so an unknown
        // ship name stops the fleet read.
        for (BattleshipType type : BattleshipType.values()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown ship name: " + name);
    }

    /** Logs a fleet read from the database. */
    public void println(Array<BattleShipInfo> ships) {
        // The text comes from Array.toString, which lists each ship's own toString.
        log("AndroidLauncher", "Ships: " + ships);
    }
}
