package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryDetailsType;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AWS Cognito user pool and its Android SDK (not served; the service can't be
 * reached). The pool's users live in this process: seeded from stubs/data/cognito.json (or the
 * file the system property {@value #USERS_FILE_PROPERTY} names), they sign up, get a six-digit
 * confirmation code by "SMS", confirm it, sign in with their password and reset it. A delivered
 * code is logged and kept as the user's phone would show it ({@link #deliveredCode}). Answers
 * come on the main thread, as the SDK's background calls post them; failures carry the service's
 * error code in their message, as the SDK's exceptions do.
 */
public class CognitoUserPool {

    public static final String USERS_FILE_PROPERTY = "ecar.cognito.users";

    private static final String TAG = "CognitoUserPool";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Map<String, Account> accounts;
    private static final Map<String, String> inbox = new HashMap<>();
    private static String lastUser;

    /** One user of the pool. */
    static final class Account {
        String password;
        boolean confirmed;
        String phone;
        String code;
    }

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret,
                           ClientConfiguration clientConfiguration, Regions region) {
        accounts();
    }

    /** The user who signed in last on this device (a user with a null id when none has). */
    public CognitoUser getCurrentUser() {
        // Held only in memory, so it is lost when the process ends. The SDK keeps it in shared
        // preferences.
        return new CognitoUser(this, lastUser);
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler callback) {
        // validationData is ignored here. The SDK sends it to the service with the sign-up.
        post(() -> {
            Account account;
            synchronized (CognitoUserPool.class) {
                if (accounts().containsKey(userId)) {
                    callback.onFailure(error("User already exists", "UsernameExistsException"));
                    return;
                }
                account = new Account();
                account.password = password;
                String phone = userAttributes == null ? null : userAttributes.getAttributes().get("phone_number");
                account.phone = phone != null ? phone : userId;
                accounts().put(userId, account);
            }
            CognitoUserCodeDeliveryDetails details = deliver(userId, account);
            // Always unconfirmed here. The service can report a user as confirmed at once when the
            // pool auto-confirms.
            callback.onSuccess(getUser(userId), new SignUpResult(false,
                    new CodeDeliveryDetailsType(details.getDeliveryMedium(), details.getDestination())));
        });
    }

    /** The last code "sent by SMS" to this user, as their phone shows it; null if none was. */
    public static synchronized String deliveredCode(String userId) {
        return inbox.get(userId);
    }

    /**
     * Whether this is the user's password now; null when the pool has no such user. The backend
     * stand-in checks its sign-ins with it, as the backend shares this user pool.
     */
    public static synchronized Boolean passwordMatches(String userId, String password) {
        Account account = accounts().get(userId);
        return account == null ? null : account.password.equals(password);
    }

    static synchronized Map<String, Account> accounts() {
        if (accounts == null) {
            accounts = new HashMap<>();
            File file = new File(System.getProperty(USERS_FILE_PROPERTY, "stubs/data/cognito.json"));
            try {
                JSONArray users = new JSONObject(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)).getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    JSONObject u = users.getJSONObject(i);
                    Account account = new Account();
                    account.password = u.getString("password");
                    account.confirmed = u.optBoolean("confirmed", true);
                    account.phone = u.optString("phone_number", u.getString("username"));
                    accounts.put(u.getString("username"), account);
                }
            } catch (Exception e) {
                Log.w(TAG, "No seeded users: " + e);
            }
        }
        return accounts;
    }

    static synchronized void signedIn(String userId) {
        lastUser = userId;
    }

    /** Makes a new code for the account and "sends" it to the account's phone. */
    static synchronized CognitoUserCodeDeliveryDetails deliver(String userId, Account account) {
        account.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        inbox.put(userId, account.code);
        Log.i(TAG, "SMS a " + account.phone + ": código " + account.code);
        String phone = account.phone;
        String masked = "+*******" + phone.substring(Math.max(0, phone.length() - 4));
        return new CognitoUserCodeDeliveryDetails(masked, "SMS");
    }

    static Exception error(String message, String errorCode) {
        return new Exception(message + " (Service: AmazonCognitoIdentityProvider; Status Code: 400; Error Code: "
                + errorCode + ")");
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
