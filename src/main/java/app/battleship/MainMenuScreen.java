package app.battleship;

import D0.G_2;
import D0.J_2;
import D0.S_2;

import android.content.SharedPreferences;
import android.opengl.GLES20;

import input.Application;
import com.badlogic.gdx.Gdx;
import input.InputAdapter;
import input.InputMultiplexer;
import input.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import app.scene.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.norteto.app.battleship.model.AdService;
import com.norteto.app.battleship.model.MobileService;
import com.norteto.app.battleship.model.MultiplayerService;

import screen.Screen;

/**
 * Main menu screen. It sits ahead of its stage in the input chain so that, while the searching
 * overlay is open, it can take touches before the menu buttons do.
 */
public final class MainMenuScreen extends InputAdapter implements Screen {
    public final LauncherGame game;
    public Stage stage;
    public I0.b_2 viewport;
    public final float panelWidth;
    public final float panelHeight;
    public final D0.n_2 titleStyle;
    public final String removeAdKey;
    public boolean dialogOpen;
    public final s0.q_2 shapeRenderer;
    public final Label searchingLabel;
    public float animTime;
    public final D0.l_2 singlePlayerButton;
    public final D0.l_2 multiPlayerButton;
    public final D0.l_2 empiresButton;
    public final D0.n_2 dialogLabelStyle;
    public final D0.l_2 settingsButton;
    public final D0.l_2 removeAdButton;
    
    public boolean adsRemoved;

    /**
     * Widgets are built once here, but the stage and viewport only exist after show, so show must
     * run before resize, render, dispose or getInputProcessor.
     */
    public MainMenuScreen(final LauncherGame game) {
        super();
        this.game = game;
        G_2 buttonStyle = new G_2();
        
        panelWidth = 160f;
        panelHeight = 152f;
        titleStyle = new D0.n_2(0, 0);
        shapeRenderer = new s0.q_2();
        
        final Color color = Color.e;
        NinePatchDrawable upDrawable = new NinePatchDrawable(new NinePatch(new Texture(
                Q2.c_2.l(80, 80, 8, color)), 8, 8, 8, 8));
        NinePatchDrawable downDrawable = new NinePatchDrawable(new NinePatch(new Texture(
                Q2.c_2.l(80, 80, 8, Color.f)), 8, 8, 8, 8));
        Texture shineTexture = new Texture(Q2.c_2.l(80, 80, 8, new Color(0.2f, 0.2f, 0.2f, 1f)));
        NinePatch shineDrawable = new NinePatch(shineTexture, 8, 8, 8, 8);

        D0.n_2 noAdLabelStyle = new D0.n_2(0, 0);
        removeAdKey = "ad_remove";
        
        Color fontColor = Color.e;
        // Each style gets its own font instance, so changes made to one font's settings do not
        // reach the others.
        BitmapFont labelFont = new BitmapFont(new i0.f_2(((i0.n_2) Gdx.files).c, "NotoSansSC.fnt", 2), false);
        titleStyle.c = labelFont;
        k0.n_2.d(labelFont, 2, 2);
        ((BitmapFont) titleStyle.c).b.e(0.6f, 0.6f);
        titleStyle.d = fontColor;

        searchingLabel = new Label(game.localizer.b("searching_player"), titleStyle);

        BitmapFont noAdLabelFont = new BitmapFont(new i0.f_2(((i0.n_2) Gdx.files).c, "NotoSansSC.fnt", 2), false);
        k0.n_2.d(noAdLabelFont, 2, 2);
        noAdLabelFont.b.e(0.5f, 0.5f);
        noAdLabelFont.f(Color.e);
        noAdLabelStyle.c = noAdLabelFont;

        Label noAdLabel = new Label(game.localizer.b("ads_removed"), noAdLabelStyle);

        BitmapFont smallLabelFont = new BitmapFont(new i0.f_2(((i0.n_2) Gdx.files).c, "NotoSansSC.fnt", 2), false);
        k0.n_2.d(smallLabelFont, 2, 2);
        smallLabelFont.b.e(0.4f, 0.4f);

        buttonStyle.d = game.atlas;
        buttonStyle.e = Color.i;

        // All three menu buttons share buttonStyle and the same up and down drawables.
        singlePlayerButton = new D0.l_2(game.localizer.b("single_player"), buttonStyle);
        ((G_2) singlePlayerButton.p0).a = upDrawable;
        ((G_2) singlePlayerButton.p0).b = downDrawable;

        multiPlayerButton = new D0.l_2(game.localizer.b("multi_player"), buttonStyle);
        ((G_2) multiPlayerButton.p0).a = upDrawable;
        ((G_2) multiPlayerButton.p0).b = downDrawable;

        empiresButton = new D0.l_2(game.localizer.b("empires_battle"), buttonStyle);
        ((G_2) empiresButton.p0).a = upDrawable;
        ((G_2) empiresButton.p0).b = downDrawable;
        
        dialogLabelStyle = new D0.n_2(0, 0);
        BitmapFont dialogFont = new BitmapFont(new i0.f_2(((i0.n_2) Gdx.files).c, "NotoSansSC.fnt", 2), false);
        dialogLabelStyle.c = dialogFont;
        k0.n_2.d(dialogFont, 2, 2);
        ((BitmapFont) dialogLabelStyle.c).b.e(0.5f, 0.5f);
        dialogLabelStyle.d = Color.B;

        singlePlayerButton.k(new DefaultCallback());
        multiPlayerButton.k(new DefaultCallback());
        empiresButton.k(new DefaultCallback());
        settingsButton = new D0.l_2(new TextureRegionDrawable(game.regions.f("setting")), new TextureRegionDrawable(game.regions.f("setting_pressed")));
        settingsButton.k(new DefaultCallback());
        removeAdButton = new D0.l_2(new TextureRegionDrawable(game.regions.f("remove_ad")), new TextureRegionDrawable(game.regions.f("remove_ad_pressed")));
        removeAdButton.k(new DefaultCallback());
    }

    @Override
    public void show() {
        ((i0.c_2) Gdx.app).f("MainPage", "show()");
        // catch the back key
        ((i0.w_2) Gdx.input).g(4);
        GLES20.glLineWidth(2f);
        // 568, used throughout layout and drawing, is half of the 1136 given here.
        viewport = new I0.b_2(1136f, 640f);
        stage = new Stage(viewport);
        stage.B(singlePlayerButton);
        stage.B(multiPlayerButton);
        stage.B(empiresButton);
        stage.B(settingsButton);
        stage.B(removeAdButton);
        final LauncherGame launcherGame = game;
        MobileService mobileService = launcherGame.mobileService;
        if (mobileService != null) {
            mobileService.requestReviewIfNecessary();
        }
        Application app = Gdx.app;
        String message = launcherGame.localizer.b.getDisplayName();
        ((i0.c_2) app).f("Locale", message);
        AdService adService = launcherGame.mobileService;
        // adsRemoved is read from preferences only in the else branch. On this path it keeps its
        // current value, which is false on the first show, so the banner is requested.
        if (adService != null && !adService.isGenuine()) {
            if (!adsRemoved) {
                AdService bannerService = launcherGame.mobileService;
                if (bannerService != null) {
                    bannerService.showBannerAd();
                }
            }
            S_2 popupStyle = new S_2((BitmapFont) titleStyle.c, Color.e,
                    new NinePatchDrawable(new NinePatch(launcherGame.regions.f("dialog_bg"), 16, 16, 16, 32)));
            Dialog popupDialog = new Dialog(popupStyle);
            Label supportLabel = new Label(launcherGame.localizer.b("support_genuine"), dialogLabelStyle);
            supportLabel.I(1);
            supportLabel.L();
            Cell labelCell = popupDialog.r0.R(supportLabel);
            labelCell.k(320f, 320f);
            labelCell.a();
            G_2 yesBtnStyle = new G_2(new NinePatchDrawable(new NinePatch(launcherGame.regions.f("blue_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(launcherGame.regions.f("blue_btn_pressed"), 16, 16, 16, 16)), (BitmapFont) titleStyle.c);
            Actor yesBtn = new D0.l_2(launcherGame.localizer.b("yes"), yesBtnStyle);
            yesBtn.k(new DefaultCallback());
            popupDialog.s0.R(yesBtn).k(100f, 50f);

            popupDialog.b0(stage);
        } else {
            androidx.fragment.app.n_2 prefs = ((i0.c_2) Gdx.app).d();
            prefs.g(0, "difficulty");
            adsRemoved = ((SharedPreferences) prefs.b).getBoolean("isAdsRemoved", false);
        }
    }

    @Override
    public void resize(int width, int height) {
        viewport.c(width, height, true);
        // The other two buttons copy this button's k and l, so it must be sized first.
        singlePlayerButton.B(300f, 80f);
        Application app = Gdx.app;
        String message = "SinglePlayerBtn height is " + singlePlayerButton.l;
        ((i0.c_2) app).f("resize", message);
        multiPlayerButton.B(singlePlayerButton.k, singlePlayerButton.l);
        empiresButton.B(singlePlayerButton.k, singlePlayerButton.l);
        empiresButton.v = true;
        empiresButton.z(568f - singlePlayerButton.k / 2f, 42f);
        multiPlayerButton.v = true;
        // Buttons stack upward from the empires button, one and two steps of l plus 16 above its
        // j. With j at 42 and l at 80 that gives 138 and 234.
        multiPlayerButton.z(568f - singlePlayerButton.k / 2f, empiresButton.j + singlePlayerButton.l + 16f);
        singlePlayerButton.v = true;
        singlePlayerButton.z(568f - singlePlayerButton.k / 2f, empiresButton.j + (singlePlayerButton.l + 16f) * 2);
        searchingLabel.z(568f - searchingLabel.k / 2f, 96f);
        Actor settingBtn = this.settingsButton;
        if (settingBtn != null) settingBtn.B(60f,60f);
        if (settingBtn != null) settingBtn.z(1060f,564f);
        Actor noAdBtn = this.removeAdButton;
        if (noAdBtn != null) noAdBtn.B(60f,60f);
        if (noAdBtn != null) noAdBtn.z(984f,564f);
    }

    @Override
    public void render(float delta) {
        J_2.c(0.106f, 0.157f, 0.286f, false);
        viewport.a(true);
        shapeRenderer.r(viewport.a != null ? viewport.a.f : null);
        game.batch.v(viewport.a != null ? viewport.a.f : null);
        game.batch.e();
        // The panel is centred on 568; with panelWidth 160 its left edge is at 488.
        game.batch.f(game.textureSix, 568f - panelWidth / 2f, 401f, panelWidth, this.panelHeight);
        game.batch.m();
        stage.A(delta);
        stage.E();
        game.batch.e();
        if (dialogOpen) {
            searchingLabel.n(game.batch, 1f);
        }
        game.batch.m();
        if (dialogOpen) {
            // one full sweep every six seconds
            animTime = (animTime + delta) % 6f;
            shapeRenderer.f(3);
            Color bgColor = new Color(0.2f, 0.2f, 0.2f, 1f);
            shapeRenderer.i.d(bgColor);
            // The box spans 344 to 792 across and 51.2 to 588.8 up, with 16 passed for the
            // corners.
            Q2.c_2.z(shapeRenderer, 344f, 51.2f, 448f, 537.6f, 16f);
            shapeRenderer.j();
            game.batch.e();
            searchingLabel.n(game.batch, 1f);
            game.batch.m();
            shapeRenderer.f(3);
            shapeRenderer.q(Color.i);
            shapeRenderer.h(179.2f);
            shapeRenderer.j();
            shapeRenderer.f(2);
            shapeRenderer.q(Color.e);
            // Straight edges stop 16 short of each corner of the box above; the four Q2.c_2.C
            // calls sit at those inset corner points.
            shapeRenderer.l(360f, 51.2f, 776f, 51.2f);
            shapeRenderer.l(360f, 588.8f, 776f, 588.8f);
            shapeRenderer.l(344f, 67.2f, 344f, 572.8f);
            shapeRenderer.l(792f, 67.2f, 792f, 572.8f);
            Q2.c_2.C(shapeRenderer, 360f, 67.2f, 180f);
            Q2.c_2.C(shapeRenderer, 776f, 67.2f, 270f);
            Q2.c_2.C(shapeRenderer, 776f, 572.8f, 0f);
            Q2.c_2.C(shapeRenderer, 360f, 572.8f, 90f);
            shapeRenderer.q(Color.s);
            shapeRenderer.h(179.2f);
            // 179.2, 119.5 and 59.75 are about one, two thirds and one third of the sweep length.
            shapeRenderer.h(119.5f);
            shapeRenderer.h(59.75f);
            // Cross lines run 179.2 either side of the centre at 568, 364.8.
            shapeRenderer.l(388.8f, 364.8f, 747.2f, 364.8f);
            shapeRenderer.l(568f, 544f, 568f, 185.6f);
            double radius = 179.2f;
            // 1.0471975511965976 is pi/3, so six seconds give a full 2 pi. With sin on x and cos
            // on y the line points straight up at animTime 0 and turns clockwise; at 1.5 s it
            // points right.
            shapeRenderer.l(568f, 364.8f, (float) (Math.sin(animTime * 1.0471975511965976) * radius + 568f),
                    (float) (Math.cos(animTime * 1.0471975511965976) * radius + 364.8f));
            shapeRenderer.j();
        }
    }

    @Override
    public void pause() {
        ((i0.c_2) Gdx.app).f("MainPage", "pause()");
    }

    @Override
    public void resume() {
        ((i0.c_2) Gdx.app).f("MainPage", "resume()");
    }

    @Override
    public void hide() {
        ((i0.c_2) Gdx.app).f("MainPage", "hide()");
        ((i0.w_2) Gdx.input).h(null);
    }

    @Override
    public void dispose() {
        ((i0.c_2) Gdx.app).f("MainPage", "dispose()");
        shapeRenderer.a();
        stage.a();
    }

    @Override
    public boolean e(int x, int y, int pointer, int button) {
        // Returning true while the overlay is open keeps the touch from the stage, which comes
        // after this screen in the multiplexer.
        return dialogOpen;
    }

    @Override
    public boolean g(int x, int y, int pointer, int button) {
        // Any such event while the overlay is open closes it and is reported as handled. If a room
        // id is set and a service exists, the player is also taken offline.
        if (dialogOpen) {
            dialogOpen = !dialogOpen;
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
        // A new multiplexer on each call, with this screen first so the overlay checks run before
        // the stage sees input.
        return new InputMultiplexer(this, stage);
    }

    @Override
    public boolean r(int keyCode) {
        // back key
        if (keyCode == 4) {
            // Each back press builds a fresh exit dialog and, unless ads are removed, requests the
            // banner again.
            if (!adsRemoved) {
                AdService bannerService = game.mobileService;
                if (bannerService != null) {
                    bannerService.showBannerAd();
                }
            }
            S_2 popupStyle = new S_2((BitmapFont) titleStyle.c, Color.e,
                    new NinePatchDrawable(new NinePatch(game.regions.f("dialog_bg"), 16, 16, 16, 32)));
            Dialog popupDialog = new Dialog(popupStyle);
            Label askLabel = new Label(game.localizer.b("ask_exit_game"), dialogLabelStyle);
            askLabel.I(1);
            askLabel.L();
            final Cell labelCell = popupDialog.r0.R(askLabel);
            labelCell.k(320f, 320f);
            labelCell.a();
            G_2 yesBtnStyle = new G_2(new NinePatchDrawable(new NinePatch(game.regions.f("blue_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(game.regions.f("blue_btn_pressed"), 16, 16, 16, 16)), (BitmapFont) titleStyle.c);
            G_2 noBtnStyle = new G_2(new NinePatchDrawable(new NinePatch(game.regions.f("red_btn"), 16, 16, 16, 16)),
                    new NinePatchDrawable(new NinePatch(game.regions.f("red_btn_pressed"), 16, 16, 16, 16)), (BitmapFont) titleStyle.c);
            Actor yesBtn = new D0.l_2(game.localizer.b("yes"), yesBtnStyle);
            yesBtn.k(new DefaultCallback());
            Actor noBtn = new D0.l_2(game.localizer.b("no"), noBtnStyle);
            noBtn.k(new DefaultCallback());
            popupDialog.s0.R(yesBtn).k(100f, 50f);
            popupDialog.s0.R(noBtn).k(100f, 50f);
            popupDialog.b0(stage);
            return true;
        }
        return false;
    }
}
