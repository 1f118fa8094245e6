/*
 * Runs the main menu in a 1136 by 640 FitViewport: three stacked text buttons, settings and
 * remove-ads icons, a logo, and a radar overlay drawn with ShapeRenderer while a multiplayer
 * opponent is searched for. The constructor builds styles and actors once; show makes the stage
 * and adds them, so resize and render, which use the viewport and stage, must follow show. Input
 * arrives through getInputProcessor's multiplexer with this screen ahead of the stage. dialogOpen
 * links the parts: the multiplayer button sets it, render draws the overlay from it, touchDown
 * swallows touches while it holds and touchUp clears it.
 */
package app.battleship;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.norteto.app.battleship.model.AdService;
import com.norteto.app.battleship.model.MobileService;
import com.norteto.app.battleship.model.MultiplayerService;

import app.util.UtilityBase;

import java.util.UUID;

import screen.Screen;

public final class MainMenuScreen extends AbstractOverlayScreen implements Screen {
    /**
     * Source of the shared batch, fonts, atlas, bundle and platform services used throughout.
     */
    public final LauncherGame game;
    /**
     * Created anew in each show; resize and render use the stage and the viewport, so neither may
     * run before show.
     */
    public Stage stage;
    public FitViewport viewport;
    /**
     * Logo draw size in world units; render centres it at x 568, so it spans x 488 to 648.
     */
    public final float panelWidth;
    public final float panelHeight;
    public final Label.LabelStyle titleStyle;
    public final String removeAdKey;
    /**
     * True while the radar overlay is up: set by the multiplayer button, cleared by touchUp, read
     * by render and touchDown.
     */
    public boolean dialogOpen;
    public final ShapeRenderer shapeRenderer;
    public final Label searchingLabel;
    /**
     * Seconds into the current radar sweep, kept in the range 0 to 6 by render.
     */
    public float animTime;
    public final TextButton singlePlayerButton;
    public final TextButton multiPlayerButton;
    public final TextButton empiresButton;
    public final Label.LabelStyle dialogLabelStyle;
    public final Button settingsButton;
    public final Button removeAdButton;
    
    /**
     * Whether the remove-ads purchase is recorded; it is loaded from the isAdsRemoved preference
     * only in show's else branch, and it suppresses the banner in show and keyUp.
     */
    public boolean adsRemoved;

    public MainMenuScreen(final LauncherGame game) {
        super();
        this.game = game;
        // One style object serves all three text buttons, so setting up and down through any
        // button's getStyle changes it for all of them.
        TextButtonStyle buttonStyle = new TextButtonStyle();
        
        panelWidth = 160f;
        panelHeight = 152f;
        titleStyle = new Label.LabelStyle();
        shapeRenderer = new ShapeRenderer();
        
        final Color color = Color.WHITE;
        // Button backgrounds are 80 by 80 textures built at runtime by UtilityBase and used as
        // nine-patches with 8-unit borders, so the corners stay unstretched at any button size.
        NinePatchDrawable upDrawable = new NinePatchDrawable(new NinePatch(new Texture(
                UtilityBase.createRoundedTexture(80, 80, 8, color)), 8, 8, 8, 8));
        NinePatchDrawable downDrawable = new NinePatchDrawable(new NinePatch(new Texture(
                UtilityBase.createRoundedTexture(80, 80, 8, Color.LIGHT_GRAY)), 8, 8, 8, 8));
        Texture shineTexture = new Texture(UtilityBase.createRoundedTexture(80, 80, 8, new Color(0.2f, 0.2f, 0.2f, 1f)));
        NinePatch shineDrawable = new NinePatch(shineTexture, 8, 8, 8, 8);

        Label.LabelStyle noAdLabelStyle = new Label.LabelStyle();
        removeAdKey = "ad_remove";
        
        Color fontColor = Color.WHITE;
        // Each label style loads its own BitmapFont because setScale changes that font's data, so
        // one font could hold only one scale. Linear filtering keeps the scaled glyphs smooth.
        BitmapFont labelFont = new BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false);
        titleStyle.font = labelFont;
        labelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        titleStyle.font.getData().setScale(0.6f, 0.6f);
        titleStyle.fontColor = fontColor;

        // Not on the stage; render draws it by hand while dialogOpen is set.
        searchingLabel = new Label(game.bundle.get("searching_player"), titleStyle);

        BitmapFont noAdLabelFont = new BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false);
        noAdLabelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        noAdLabelFont.getData().setScale(0.5f, 0.5f);
        noAdLabelFont.setColor(Color.WHITE);
        noAdLabelStyle.font = noAdLabelFont;

        // Added to the stage only when the remove-ads button is pressed after the purchase.
        Label noAdLabel = new Label(game.bundle.get("ads_removed"), noAdLabelStyle);

        BitmapFont smallLabelFont = new BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false);
        smallLabelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        smallLabelFont.getData().setScale(0.4f, 0.4f);

        // The text buttons use the game's font, not the fonts loaded above.
        buttonStyle.font = game.font;
        buttonStyle.fontColor = Color.BLACK;

        singlePlayerButton = new TextButton(game.bundle.get("single_player"), buttonStyle);
        singlePlayerButton.getStyle().up = upDrawable;
        singlePlayerButton.getStyle().down = downDrawable;

        multiPlayerButton = new TextButton(game.bundle.get("multi_player"), buttonStyle);
        multiPlayerButton.getStyle().up = upDrawable;
        multiPlayerButton.getStyle().down = downDrawable;

        empiresButton = new TextButton(game.bundle.get("empires_battle"), buttonStyle);
        empiresButton.getStyle().up = upDrawable;
        empiresButton.getStyle().down = downDrawable;
        
        dialogLabelStyle = new Label.LabelStyle();
        BitmapFont dialogFont = new BitmapFont(Gdx.files.internal("NotoSansSC.fnt"), false);
        dialogLabelStyle.font = dialogFont;
        dialogFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        dialogLabelStyle.font.getData().setScale(0.5f, 0.5f);
        dialogLabelStyle.fontColor = Color.BROWN;

        singlePlayerButton.addListener(new ButtonClickListener(game, true));
        multiPlayerButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The radar overlay shows while a player is searched for; a touch closes it (touchUp).
                dialogOpen = true;
                // Each click asks for a fresh random id and passes this screen as the callback;
                // without a mobile service the overlay still opens, but nothing searches.
                if (game.mobileService != null) {
                    game.mobileService.searching(UUID.randomUUID().toString(), MainMenuScreen.this);
                }
            }
        });
        empiresButton.addListener(new DefaultCallback());
        // Both icon buttons take their up and pressed images from the atlas; resize makes them 60
        // by 60.
        settingsButton = new Button(new TextureRegionDrawable(game.atlas.findRegion("setting")), new TextureRegionDrawable(game.atlas.findRegion("setting_pressed")));
        settingsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showSettingsDialog();
            }
        });
        removeAdButton = new Button(new TextureRegionDrawable(game.atlas.findRegion("remove_ad")), new TextureRegionDrawable(game.atlas.findRegion("remove_ad_pressed")));
        removeAdButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Bought already: the menu says so under the button; otherwise the purchase of
                // removeAdKey starts and BillingManager takes the store's answer.
                if (Gdx.app.getPreferences(LauncherGame.PREFERENCES_NAME).getBoolean("isAdsRemoved", false)) {
                    // Centres the label under the button, where 30 is half the 60 width that
                    // resize sets. With the button at (984, 564) and a label 80 wide and 20 high,
                    // the label lands at (974, 544).
                    noAdLabel.setPosition(removeAdButton.getX() + 30f - noAdLabel.getWidth() / 2f, removeAdButton.getY() - noAdLabel.getHeight());
                    stage.addActor(noAdLabel);
                } else if (game.billingHelper != null) {
                    game.billingHelper.purchaseRemoveAds();
                }
            }
        });
    }

    @Override
    public void show() {
        Gdx.app.log("MainPage", "show()");
        // catch the back key
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Sets the width of the lines ShapeRenderer draws for the radar.
        Gdx.gl.glLineWidth(2f);
        // All hard-coded coordinates in this class are in this 1136 by 640 world, so 568 is its
        // horizontal centre; FitViewport letterboxes to keep that ratio.
        viewport = new FitViewport(1136f, 640f);
        // A new stage per show; the actors built once in the constructor are added to it.
        stage = new Stage(viewport);
        stage.addActor(singlePlayerButton);
        stage.addActor(multiPlayerButton);
        stage.addActor(empiresButton);
        stage.addActor(settingsButton);
        stage.addActor(removeAdButton);
        // game.mobileService is read as MobileService, AdService and MultiplayerService in this
        // class, so its type must implement all three.
        MobileService mobileService = game.mobileService;
        if (mobileService != null) {
            mobileService.requestReviewIfNecessary();
        }
        Gdx.app.log("Locale", game.bundle.getLocale().getDisplayName());
        AdService adService = game.mobileService;
        // If the service reports the install is not genuine, the menu may show the banner and
        // always opens the support dialog. Otherwise it only loads adsRemoved, so in this branch
        // adsRemoved keeps its earlier value, which is false on a first show.
        if (adService != null && !adService.isGenuine()) {
            if (!adsRemoved) {
                AdService bannerService = game.mobileService;
                if (bannerService != null) {
                    bannerService.showBannerAd();
                }
            }
            // The dialog background nine-patch keeps 16 units on the left, right and top and 32 at
            // the bottom unstretched.
            WindowStyle popupStyle = new WindowStyle(titleStyle.font, Color.WHITE,
                    new NinePatchDrawable(new NinePatch(game.atlas.findRegion("dialog_bg"), 16, 16, 16, 32)));
            Dialog popupDialog = new Dialog("", popupStyle);
            Label supportLabel = new Label(game.bundle.get("support_genuine"), dialogLabelStyle);
            supportLabel.setAlignment(Align.center);
            supportLabel.setWrap(true);
            // A fixed 320 by 320 cell gives the wrapping label a width to wrap against and keeps
            // the text centred in it.
            Cell labelCell = popupDialog.getContentTable().add(supportLabel);
            labelCell.size(320f, 320f);
            labelCell.center();
            TextButtonStyle yesBtnStyle = new TextButtonStyle(new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn_pressed"), 16, 16, 16, 16)), null, titleStyle.font);
            Actor yesBtn = new TextButton(game.bundle.get("yes"), yesBtnStyle);
            yesBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The text asks for the genuine game: its store page opens.
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.norteto.app.battleship");
                    popupDialog.hide();
                }
            });
            popupDialog.getButtonTable().add(yesBtn).size(100f, 50f);

            Gdx.app.log("MainPage", "not the genuine game: support dialog shown");
            popupDialog.show(stage);
        } else {
            Preferences prefs = Gdx.app.getPreferences(LauncherGame.PREFERENCES_NAME);
            prefs.getInteger("difficulty", 0);
            adsRemoved = prefs.getBoolean("isAdsRemoved", false);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument centres the camera on the world, so world (0, 0) is the bottom-left of
        // the fitted area.
        viewport.update(width, height, true);
        // The other two buttons copy this button's width and height, so it must be sized first.
        singlePlayerButton.setSize(300f, 80f);
        Gdx.app.log("resize", "SinglePlayerBtn height is " + singlePlayerButton.getHeight());
        multiPlayerButton.setSize(singlePlayerButton.getWidth(), singlePlayerButton.getHeight());
        empiresButton.setSize(singlePlayerButton.getWidth(), singlePlayerButton.getHeight());
        // Transform on lets a scale or rotation set on the button take effect when it is drawn.
        empiresButton.setTransform(true);
        // Centred horizontally: 568 minus half of 300 puts its left edge at 418.
        empiresButton.setPosition(568f - singlePlayerButton.getWidth() / 2f, 42f);
        multiPlayerButton.setTransform(true);
        // Buttons stack upward from the empires button, one and two steps of height plus 16 above its
        // y. With y at 42 and height at 80 that gives 138 and 234.
        multiPlayerButton.setPosition(568f - singlePlayerButton.getWidth() / 2f, empiresButton.getY() + singlePlayerButton.getHeight() + 16f);
        singlePlayerButton.setTransform(true);
        singlePlayerButton.setPosition(568f - singlePlayerButton.getWidth() / 2f, empiresButton.getY() + (singlePlayerButton.getHeight() + 16f) * 2);
        // Sits at y 96 inside the radar box, below the radar circle, which bottoms out at 185.6.
        searchingLabel.setPosition(568f - searchingLabel.getWidth() / 2f, 96f);
        settingsButton.setSize(60f,60f);
        // Top-right corner: 1060 plus 60 leaves 16 to the 1136 edge, and 564 plus 60 leaves 16
        // below 640. removeAdButton at 984 ends at 1044, 16 left of this button.
        settingsButton.setPosition(1060f,564f);
        removeAdButton.setSize(60f,60f);
        removeAdButton.setPosition(984f,564f);
    }

    @Override
    public void render(float delta) {
        // Dark blue background; the false argument leaves the depth buffer uncleared.
        ScreenUtils.clear(0.106f, 0.157f, 0.286f, 1f, false);
        viewport.apply(true);
        shapeRenderer.setProjectionMatrix(viewport.getCamera().combined);
        // The projection is set each frame because game.batch is shared with other screens, which
        // may have left a different matrix on it.
        game.batch.setProjectionMatrix(viewport.getCamera().combined);
        game.batch.begin();
        // Drawn before the stage so the buttons and dialogs paint over it; at 160 by 152 it fills
        // x 488 to 648 and y 401 to 553.
        game.batch.draw(game.logoRegion, 568f - panelWidth / 2f, 401f, panelWidth, this.panelHeight);
        game.batch.end();
        stage.act(delta);
        stage.draw();
        game.batch.begin();
        if (dialogOpen) {
            searchingLabel.draw(game.batch, 1f);
        }
        game.batch.end();
        if (dialogOpen) {
            // one full sweep every six seconds
            animTime = (animTime + delta) % 6f;
            shapeRenderer.begin(ShapeType.Filled);
            Color bgColor = new Color(0.2f, 0.2f, 0.2f, 1f);
            shapeRenderer.getColor().set(bgColor);
            // Gray rounded box, 448 by 537.6 with radius 16, centred on x 568 (344 plus 224 is
            // 568); it spans y 51.2 to 588.8.
            UtilityBase.drawRoundedRect(shapeRenderer, 344f, 51.2f, 448f, 537.6f, 16f);
            shapeRenderer.end();
            // The label is drawn again here so it sits on top of the box just filled.
            game.batch.begin();
            searchingLabel.draw(game.batch, 1f);
            game.batch.end();
            shapeRenderer.begin(ShapeType.Filled);
            shapeRenderer.setColor(Color.BLACK);
            // Filled black disc as the radar face; the green outline pass below uses the same
            // centre and radius.
            shapeRenderer.circle(568f, 364.8f, 179.2f);
            shapeRenderer.end();
            shapeRenderer.begin(ShapeType.Line);
            shapeRenderer.setColor(Color.WHITE);
            // Straight edges stop 16 short of each corner of the box above; the four UtilityBase.fillArc
            // calls sit at those inset corner points.
            shapeRenderer.line(360f, 51.2f, 776f, 51.2f);
            shapeRenderer.line(360f, 588.8f, 776f, 588.8f);
            shapeRenderer.line(344f, 67.2f, 344f, 572.8f);
            shapeRenderer.line(792f, 67.2f, 792f, 572.8f);
            // In order: bottom-left, bottom-right, top-right and top-left corner.
            UtilityBase.fillArc(shapeRenderer, 360f, 67.2f, 180f);
            UtilityBase.fillArc(shapeRenderer, 776f, 67.2f, 270f);
            UtilityBase.fillArc(shapeRenderer, 776f, 572.8f, 0f);
            UtilityBase.fillArc(shapeRenderer, 360f, 572.8f, 90f);
            shapeRenderer.setColor(Color.GREEN);
            // Rings at about the full, two-thirds and one-third radius: 179.2, 119.5 and 59.75.
            shapeRenderer.circle(568f, 364.8f, 179.2f);
            shapeRenderer.circle(568f, 364.8f, 119.5f);
            shapeRenderer.circle(568f, 364.8f, 59.75f);
            // The crosshair lines span the outer ring's diameter: 568 plus or minus 179.2 across,
            // and 364.8 plus or minus 179.2 up and down.
            shapeRenderer.line(388.8f, 364.8f, 747.2f, 364.8f);
            shapeRenderer.line(568f, 544f, 568f, 185.6f);
            double radius = 179.2f;
            // The sweep angle is animTime times pi/3 radians, so 6 seconds make a full turn. Sine
            // drives x and cosine drives y, so the line starts pointing up and turns clockwise. At
            // 1.5 seconds the angle is pi/2 and the tip is at (747.2, 364.8).
            shapeRenderer.line(568f, 364.8f, (float) (Math.sin(animTime * 1.0471975511965976) * radius + 568f),
                    (float) (Math.cos(animTime * 1.0471975511965976) * radius + 364.8f));
            shapeRenderer.end();
        }
    }

    @Override
    public void pause() {
        Gdx.app.log("MainPage", "pause()");
    }

    @Override
    public void resume() {
        Gdx.app.log("MainPage", "resume()");
    }

    @Override
    public void hide() {
        Gdx.app.log("MainPage", "hide()");
        // Clears the global processor so the menu stops getting input once another screen replaces
        // it.
        Gdx.input.setInputProcessor(null);
        // The banner belongs to the menu.
        if (game.mobileService != null) {
            game.mobileService.hideBannerAd();
        }
    }

    @Override
    public void dispose() {
        Gdx.app.log("MainPage", "dispose()");
        // Frees the renderer and the latest stage made by show.
        shapeRenderer.dispose();
        stage.dispose();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // This screen comes before the stage in the multiplexer, so returning true while the
        // overlay is up keeps touches from the buttons under it; otherwise the stage gets them.
        return dialogOpen;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Any touch release while the overlay is up closes it and is consumed; if the game holds a
        // non-empty room id, the multiplayer service also goes offline.
        if (dialogOpen) {
            dialogOpen = false;
            String roomId = game.roomId;
            if (roomId != null && roomId.length() != 0) {
                MultiplayerService multiService = game.mobileService;
                if (multiService != null) {
                    multiService.goOffline();
                    return true;
                }
                return true;
            }
            return true;
        }
        return false;
    }


    @Override
    public InputProcessor getInputProcessor() {
        // A new multiplexer on each call, with this screen first: keyUp sees the back key, and
        // touches are filtered before they reach the stage.
        return new InputMultiplexer(this, stage);
    }

    @Override
    public boolean keyUp(int keyCode) {
        // back key
        if (keyCode == Input.Keys.BACK) {
            // Each back press shows the banner unless ads are removed and builds a fresh exit
            // dialog; yes exits the app and no hides the dialog.
            if (!adsRemoved) {
                AdService bannerService = game.mobileService;
                if (bannerService != null) {
                    bannerService.showBannerAd();
                }
            }
            WindowStyle popupStyle = new WindowStyle(titleStyle.font, Color.WHITE,
                    new NinePatchDrawable(new NinePatch(game.atlas.findRegion("dialog_bg"), 16, 16, 16, 32)));
            Dialog popupDialog = new Dialog("", popupStyle);
            Label askLabel = new Label(game.bundle.get("ask_exit_game"), dialogLabelStyle);
            askLabel.setAlignment(Align.center);
            askLabel.setWrap(true);
            final Cell labelCell = popupDialog.getContentTable().add(askLabel);
            labelCell.size(320f, 320f);
            labelCell.center();
            TextButtonStyle yesBtnStyle = new TextButtonStyle(new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn_pressed"), 16, 16, 16, 16)), null, titleStyle.font);
            TextButtonStyle noBtnStyle = new TextButtonStyle(new NinePatchDrawable(new NinePatch(game.atlas.findRegion("red_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(game.atlas.findRegion("red_btn_pressed"), 16, 16, 16, 16)), null, titleStyle.font);
            Actor yesBtn = new TextButton(game.bundle.get("yes"), yesBtnStyle);
            yesBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Gdx.app.exit();
                }
            });
            Actor noBtn = new TextButton(game.bundle.get("no"), noBtnStyle);
            noBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    popupDialog.hide();
                }
            });
            popupDialog.getButtonTable().add(yesBtn).size(100f, 50f);
            popupDialog.getButtonTable().add(noBtn).size(100f, 50f);
            popupDialog.show(stage);
            // Consumed, so the back key goes no further.
            return true;
        }
        // Other keys fall through to the stage.
        return false;
    }

    /**
     * The settings dialog, built like the exit dialog: one button per difficulty level that
     * app.ai.TargetGenerator knows (0 the lowest), the current one shown pressed. A choice is
     * stored as the "difficulty" preference, which the next battle reads, and closes the dialog.
     */
    public void showSettingsDialog() {
        WindowStyle popupStyle = new WindowStyle(titleStyle.font, Color.WHITE,
                new NinePatchDrawable(new NinePatch(game.atlas.findRegion("dialog_bg"), 16, 16, 16, 32)));
        final Dialog popupDialog = new Dialog("", popupStyle);
        Label askLabel = new Label(game.bundle.get("difficulty"), dialogLabelStyle);
        askLabel.setAlignment(Align.center);
        popupDialog.getContentTable().add(askLabel).size(320f, 160f).center();
        TextButtonStyle levelBtnStyle = new TextButtonStyle(new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn"), 16, 16, 16, 16)),
                new NinePatchDrawable(new NinePatch(game.atlas.findRegion("blue_btn_pressed"), 16, 16, 16, 16)), null, titleStyle.font);
        // Checked buttons use the pressed image, so the stored level looks held down.
        levelBtnStyle.checked = levelBtnStyle.down;
        final Preferences prefs = Gdx.app.getPreferences(LauncherGame.PREFERENCES_NAME);
        String[] levelKeys = {"easy", "normal", "hard"};
        for (int i = 0; i < levelKeys.length; i++) {
            final int level = i;
            TextButton levelBtn = new TextButton(game.bundle.get(levelKeys[i]), levelBtnStyle);
            // Level i is checked when it matches the stored difficulty, which is 0 if none is
            // stored.
            levelBtn.setChecked(level == prefs.getInteger("difficulty", 0));
            levelBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    prefs.putInteger("difficulty", level);
                    // flush writes the preference to storage; without it the choice may not
                    // persist.
                    prefs.flush();
                    popupDialog.hide();
                }
            });
            popupDialog.getButtonTable().add(levelBtn).size(100f, 50f);
        }
        popupDialog.show(stage);
    }
}
