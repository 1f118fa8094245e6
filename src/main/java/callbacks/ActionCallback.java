/*
 * Routes two library callbacks through one object whose target type must match the callback that
 * fires.
 */
package callbacks;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.battleship.BattleScreen;
import app.battleship.LauncherGame;
import app.battleship.MainMenuScreen;
import app.battleship.ViewActionRunnable;
import app.transition.ScreenTransition;
import de.tomgrill.gdxdialogs.core.listener.ButtonClickListener;

/**
 * One callback class in two roles; the kind selects the role and the target type. Kind 16 is
 * the add-coin rewarded ad's reward listener (target: the ViewActionRunnable that showed the ad);
 * kind 17 is the opponent-disconnected dialog's click listener (target: the BattleScreen).
 */
public final class ActionCallback implements OnUserEarnedRewardListener, ButtonClickListener {
   /**
    * click casts target to BattleScreen and onUserEarnedReward casts it to ViewActionRunnable, so
    * a target of the wrong type for the callback that fires throws ClassCastException.
    */
   public final int kind;
   public final Object target;

   public ActionCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 17: OK on the opponent-disconnected dialog; the game goes back to the main menu (on the
    * render thread, where screens are made).
    */
   @Override
   public void click(int button) {
      // The game is read at once on the calling thread; only building the menu screen and changing
      // to it wait for the render thread.
      LauncherGame game = ((BattleScreen)target).getGame();
      Gdx.app.postRunnable(() -> game.changeScreen(new MainMenuScreen(game), ScreenTransition.DEFAULT));
   }

   /**
    * Kind 16: the user watched the coin ad. The coins go to the empires mode, which is not in this
    * build, so the reward is only logged.
    */
   @Override
   public void onUserEarnedReward(RewardItem rewardItem) {
      ((ViewActionRunnable)target).launcher.log("AndroidLauncher", "The user earned the reward: " + rewardItem.getAmount() + " " + rewardItem.getType());
   }
}
