/*
 * Keeps track of the logged-in user for QuickSDK. login and logout only start the SYSDK calls;
 * their results return through the listener set in SdkAdapter.init and land in the success,
 * failure and cancel methods here. A successful channel login builds a UserInfo and passes it to
 * Connect for server verification. Only after that verification does the game's login notifier
 * hear success, and the age and real-name values are pushed to ExtendAdapter first. Account
 * switches take the same Connect path but hand the result straight to the switch-account notifier.
 * The userInfo field is shared state: it is set on login or switch, cleared on logout, and read by
 * getUserInfo.
 */
package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.open.SYSDK;

public class UserAdapter implements IUserAdapter {

    /**
     * Null until a channel login or switch succeeds, and null again after logout; getUserInfo
     * returns it unchanged, so callers must handle null.
     */
    private UserInfo userInfo = null;
    private String tag = ActivityAdapter.tag;

    @Override
    public void login(final Activity activity) {
        Log.d(tag, "login");

        try {
            // Only starts the channel login; success, cancel or failure arrives later through the
            // SdkAdapter listener.
            SYSDK.getInstance().login(activity);
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGIN);
            // A synchronous exception is turned into a login failure so the login notifier still
            // gets an answer.
            loginFailed(ex);
        }
    }

    @Override
    public void logout(final Activity activity) {
        Log.d(tag, "logout");

        try {
            SYSDK.getInstance().logout(activity);
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGOUT);
            logoutFailed(ex);
        }
    }

    @Override
    public void setGameRoleInfo(final Activity activity, final GameRoleInfo gameRole, boolean stage) {
        Log.d(tag, "setGameRoleInfo");

        // The role is passed to CheckGameRoleInfo before it is mapped field by field onto
        // SYRoleInfo.
        CheckGameRoleInfo.setGameRoleInfo(gameRole);
        SYRoleInfo syRoleInfo = new SYRoleInfo();
        syRoleInfo.setRoleId(gameRole.getGameRoleID());
        syRoleInfo.setRoleName(gameRole.getGameRoleName());
        syRoleInfo.setRoleLevel(gameRole.getGameRoleLevel());
        syRoleInfo.setServerId(gameRole.getServerID());
        syRoleInfo.setServerName(gameRole.getServerName());
        syRoleInfo.setRoleCreateTime(gameRole.getRoleCreateTime());
        syRoleInfo.setFightValue(gameRole.getGameRolePower());
        // Money count, role level time and attach are fixed values ("1", "0", "{}") and do not
        // come from gameRole.
        syRoleInfo.setMoneyNum("1");
        syRoleInfo.setVip(gameRole.getVipLevel());
        syRoleInfo.setRoleLevelTime("0");
        syRoleInfo.setPartyId(gameRole.getPartyId());
        syRoleInfo.setPartyName(gameRole.getPartyName());
        syRoleInfo.setPartyRoleId(gameRole.getPartyRoleId());
        syRoleInfo.setPartyRoleName(gameRole.getPartyRoleName());
        syRoleInfo.setGender(gameRole.getGameRoleGender());
        syRoleInfo.setProfessionId(gameRole.getProfessionId());
        syRoleInfo.setProfession(gameRole.getProfession());
        syRoleInfo.setFriendList(gameRole.getFriendlist());
        syRoleInfo.setAttach("{}");
        // The submission result comes back through onSetRoleInfoSuccess or onSetRoleInfoFailed in
        // SdkAdapter, which only log it.
        SYSDK.getInstance().submitRoleInfo(syRoleInfo, activity);
    }

    @Override
    public UserInfo getUserInfo(final Activity activity) {
        return userInfo;
    }

    public void loginSuccessed(final Activity activity, String uid, String userName,
                               String token) {
        Log.d(tag, "login successed");

        // A new UserInfo replaces any previous one before verification, so until Connect answers,
        // getUserInfo returns the unverified channel values.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        // Connect verifies the channel credentials, and this anonymous notifier decides what the
        // game's login notifier receives.
        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo arg0) {
                Log.d(tag, "arg0.getUID()=======" + arg0.getUID());
                Log.d(tag, "arg0.getUserName()=======" + arg0.getUserName());
                // A token is logged as *** when present, so its value never appears in the log.
                Log.d(tag, "arg0.getToken()=======" + (TextUtils.isEmpty(arg0.getToken()) ? "" : "***"));
                Log.d(tag, "arg0.getChannelToken()=======" + (TextUtils.isEmpty(arg0.getChannelToken()) ? "" : "***"));
                Log.d(tag, "arg0.getRealName()=======" + arg0.getRealName());
                Log.d(tag, "arg0.getAge()=======" + arg0.getAge());
                Log.d(tag, "arg0.getExtra()=======" + arg0.getExtra());

                boolean isAdultChannel = false;
                // Only a realName of exactly "1" marks an adult; null, empty or any other value
                // leaves isAdultChannel false.
                if (!TextUtils.isEmpty(arg0.getRealName())
                        && arg0.getRealName().equals("1")) { // 1表示成年人
                    isAdultChannel = true;
                }

                // getAge must hold integer text; otherwise parseInt throws NumberFormatException
                // and the login notifier is not reached.
                int ageChannel = Integer.parseInt(arg0.getAge());
                ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
                ExtendAdapter.getInstance().setAgeChannel(ageChannel);
                // The stored age is reduced to two values: 17 gives "0", while 18 or 25 gives
                // "18". The raw number goes only to ExtendAdapter.
                userInfo.setAge(ageChannel >= 18 ? "18" : "0");
                userInfo.setRealName(arg0.getRealName());
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // The game receives arg0, the UserInfo returned by Connect, not the local
                    // userInfo field.
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(arg0);
                }
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // The ""+arg1 concatenation turns a null second argument into the text "null"
                    // instead of passing null on.
                    QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:"+arg0, ""+arg1);
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            }
        });
    }

    public void loginFailed(final Throwable ex) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(ex);

        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void loginFailed(final String content) {
        Log.e(tag, "login failed content："+content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(content==null?"":content, "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");

        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void switchAccountSuccessed(final Activity activity, String userId, String userName,
            String token) {
        Log.d(tag, "switchAccount successed");

        userInfo = new UserInfo();
        userInfo.setUID(userId);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        // Unlike login, the Connect result goes directly to the switch-account notifier, so no age
        // or real-name values are pushed to ExtendAdapter or copied into userInfo.
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }

    public void switchAccountFailed(final String content) {
        Log.e(tag, "switchAccount failed content："+content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content==null?"":content, "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");

        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");

        // The user is cleared before the notifier runs, so getUserInfo already returns null inside
        // the logout callback.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void logoutFailed(final Throwable ex) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(ex);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void logoutFailed(final String content) {
        Log.e(tag, "logout failed content："+content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content==null?"":content, "");
        }
    }


    /**
     * Same holder idiom as SdkAdapter: one instance, created on the first getInstance call.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }
}
