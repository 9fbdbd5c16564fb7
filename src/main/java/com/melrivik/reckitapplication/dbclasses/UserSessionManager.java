package com.melrivik.reckitapplication.dbclasses;

import android.content.Context;
import android.content.Intent;

import com.melrivik.reckitapplication.View.LoginActivity;

/**
 * The session is the logged-in user kept in Global.
 */
public class UserSessionManager {
    private final Context context;

    public UserSessionManager(Context context) {
        this.context = context;
    }

    /**
     * Clears the session and shows the login screen on a cleared task.
     */
    public void logoutUser() {
        Global.UserID = null;
        Global.UserName = null;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
