package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvorix.repair.RLPApplication;

public final class UserSession {

  /**
   * The singleton instance.
   */
  public static final UserSession instance = new UserSession();

  /**
   * The current application.
   */
  public RLPApplication application;

  /**
   * The current user.
   */
  public UserStats currentUser;

  public static void clearSession() {
    instance.currentUser = null;
    if(instance.application != null) {

      SharedPreferences preferences = instance.application.getSharedPreferences(
          "account",
          Context.MODE_PRIVATE);

      SharedPreferences.Editor editor = preferences.edit();
      editor.clear();

      editor.commit();
    }
    Session.state = new Session.State();
  }

  /**
   * Gets the current user.
   * @return The current user, never {@code null}
   */
  public static synchronized UserStats getUser() {

    UserStats user = instance.currentUser;
    if(user == null) {

      user = loadUser();
      instance.currentUser = user;
    }
    if(user == null) {
      user = new UserStats();
      instance.currentUser = user;
    }

    return user;
  }

  /**
   * Identify whether user is bronze level or not.
   * @return {@code true} if and only if the user level is bronze.
   */
  public static boolean isBronzeMember() {
    if(hasActiveVip()) {

      UserStats user = UserSession.getUser();

      if(user.getDiamondExpireTime() > System.currentTimeMillis()) {
        return false;
      }
      if(user.getGoldExpireTime() > System.currentTimeMillis()) {
        return false;
      }
      if(user.getBronzeExpireTime() > System.currentTimeMillis()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Identify whether user is diamond level or not.
   * @return {@code true} if and only if the user level is diamond.
   */
  public static boolean isDiamondVip() {

    UserStats user = UserSession.getUser();
    if(user.isVip()) {
      return user.getDiamondExpireTime() > System.currentTimeMillis();
    }
    return false;
  }

  /**
   * Identify whether the client is logged in or not.
   * @return {@code true} if a loaded user has a token, {@code false} otherwise.
   */
  public static boolean isLoggedIn() {

    UserStats userStats = instance.currentUser;
    return userStats != null && !RepairHelper.isBlank(userStats.getToken());
  }

  /**
   * Identify whether user has an active VIP or not.
   * @return {@code true} if and only if the user has an active VIP.
   */
  public static boolean hasActiveVip() {

    UserStats user = UserSession.getUser();
    if(user.isVip()) {

      long now = System.currentTimeMillis();

      if(user.getDiamondExpireTime() > now) {
        return true;
      }
      if(user.getGoldExpireTime() > now) {
        return true;
      }
      if(user.getBronzeExpireTime() > now) {
        return true;
      }
    }
    return false;
  }

  /**
   * Loads the current user from the local disk.
   * @return The current user or {@code null} if it does not exist
   */
  public static UserStats loadUser() {

    if(instance.application != null) {
      try {

        SharedPreferences preferences = instance.application.getSharedPreferences(
            "account",
            Context.MODE_PRIVATE);

        String json = preferences.getString("user", null);
        if(!RepairHelper.isBlank(json)) {

          Gson gson = new Gson();
          return gson.fromJson(json, UserStats.class);
        }
      }
      catch(Throwable failure) {
        Log.e("Repair", "Load user failed.", failure);
      }
    }
    return null;
  }

  /**
   * Saves the current user to the local disk.
   * @param user The user to save
   */
  public static void saveUser(UserStats user) {

    instance.currentUser = user;
    if(instance.application != null) {
      try {

        Gson gson = new Gson();
        String json = gson.toJson(user);

        Analytics.save(
            instance.application,
            "account",
            "user",
            json);
      }
      catch(Throwable failure) {
        Log.e("Repair", "Save user failed.", failure);
      }
    }
  }
}
