package com.torvato.sdk.confuse.account;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 已保存账号列表，以 JSON 数组存于 SharedPreferences，最近登录的在前。
 */
public class AccountRemover {

    private static final String PREFS_NAME = "torvato_accounts";
    private static final String KEY_ACCOUNTS = "accounts";

    public AccountRemover(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<Account> getAccounts(Context context) {
        List<Account> accounts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_ACCOUNTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                Account account = new Account();
                account.setUserName(item.optString("userName"));
                account.setVname(item.optString("vname"));
                account.setPassword(item.optString("password"));
                accounts.add(account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accounts;
    }

    /** 保存账号：同一用户名的旧记录被替换，新记录放在最前 */
    public void update(Context context, Account account) {
        if (account == null) {
            return;
        }
        List<Account> accounts = getAccounts(context);
        removeById(accounts, account.getAccountId());
        accounts.add(0, account);
        save(context, accounts);
    }

    public void removeAccount(Context context, String accountId) {
        List<Account> accounts = getAccounts(context);
        removeById(accounts, accountId);
        save(context, accounts);
    }

    /** 登录成功后记录账号 */
    public void showDialog(Context context, Account account) {
        update(context, account);
    }

    private static void removeById(List<Account> accounts, String accountId) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getAccountId().equals(accountId)) {
                accounts.remove(i);
            }
        }
    }

    private static void save(Context context, List<Account> accounts) {
        try {
            JSONArray array = new JSONArray();
            for (Account account : accounts) {
                JSONObject item = new JSONObject();
                item.put("userName", account.getAccountId());
                item.put("vname", account.getVname());
                item.put("password", account.getPassword());
                array.put(item);
            }
            prefs(context).edit().putString(KEY_ACCOUNTS, array.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
