/*
 * Holds one process-wide encrypted Room database named zeus_db, opened through a passphrase-keyed
 * SafeHelperFactory. getDatabase builds it on first use: it finds the passphrase in stored
 * preferences, falls back to two ConfigManager values and then to a separate preferences file,
 * saves what it finds, encrypts a plain database file in place, and only then builds Room.
 * deleteDatabase closes and deletes the file and resets the singleton so the next getDatabase
 * starts over. Both methods lock on the class, so they never interleave.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import com.commonsware.cwac.saferoom.SQLCipherUtils;
import com.commonsware.cwac.saferoom.SafeHelperFactory;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Set only at the end of a successful getDatabase and reset only by deleteDatabase.
     */
    private static AppDatabase INSTANCE;
    private static final String DB_NAME = "zeus_db";
    public abstract DB_Queries getDao();

    /**
     * Closing before deleting releases the open file; clearing INSTANCE afterwards makes the next
     * getDatabase rebuild the key and the database.
     */
    public static synchronized void deleteDatabase(Context context) {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        context.deleteDatabase(DB_NAME);
        INSTANCE = null;
    }



    public static synchronized AppDatabase getDatabase(final Context context) {

        if (INSTANCE == null) {


            // First source is the key saved by an earlier call; when it is valid it is used
            // unchanged.
            String secretKey = SharedPreferencesManager.getInstance().getKey();

            if(MyUtility.isValidString(secretKey)){
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"Get key from SharedPref key : ");
            }
            else if (MyUtility.isValidString(ConfigManager.peopleId) && MyUtility.isValidString(ConfigManager.OrgIdFromEmail)) {
                secretKey = ConfigManager.OrgIdFromEmail+ConfigManager.peopleId;
                SharedPreferencesManager.getInstance().setSimpplr1(ConfigManager.peopleId);
                SharedPreferencesManager.getInstance().setSimpplr2(ConfigManager.OrgIdFromEmail);
                SharedPreferencesManager.getInstance().saveKey(secretKey);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"Fresh install key : ");
            }
            else
            {

                // Last source is a second preferences file read in private mode; missing entries
                // default to empty, so the key is empty only when both are missing, and a single
                // present value becomes the whole key.
                SharedPreferences prefs = simpplr.getInstance().getSharedPreferences("NextPageTokenPopular", 0);
                String OrgIdFromEmail = prefs.getString("OrgIdFromEmail", "");
                String peopleId = prefs.getString("peopleId", "");
                secretKey = OrgIdFromEmail+peopleId;

                if(!MyUtility.isValidString(secretKey)){

                    // With no key the database can't be opened: a logged-in user is logged out,
                    // otherwise the app's own data is wiped with pm clear; errors here are only
                    // logged, and null is returned either way, so callers must handle null.
                    try {
                        if(SharedPreferencesManager.getUserLoggedIn()){
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"Clear database key on user logged in case : ");
                            ApplicationUtil.INSTANCE.logoutUser(true,false);
                        }else{
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"Clear database key : ");
                            Context context1 = simpplr.getInstance().getApplicationContext();
                            String packageName = context1.getPackageName();
                            Runtime runtime = Runtime.getRuntime();
                            runtime.exec("pm clear "+packageName);
                        }

                    }catch (Exception e){
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                    return null;
                }
                SharedPreferencesManager.getInstance().setSimpplr1(prefs.getString("peopleId", ""));
                SharedPreferencesManager.getInstance().setSimpplr2(prefs.getString("OrgIdFromEmail", ""));
                SharedPreferencesManager.getInstance().saveKey(secretKey);
                BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleDatabaseLog,"PeopleId and OrgIdFromEmail in SharePref key : ");
            }
            try{
                // A plain database file from an older install is converted in place with the same
                // passphrase before Room opens it. Any failure in this step is logged and this call
                // returns null, so the next call tries again.
                SQLCipherUtils.State state = SQLCipherUtils.getDatabaseState(context.getApplicationContext(), DB_NAME);
                if (state == SQLCipherUtils.State.UNENCRYPTED) {
                    SpannableStringBuilder passphrase = new SpannableStringBuilder(secretKey);
                    try{
                        SQLCipherUtils.encrypt(context.getApplicationContext(),  DB_NAME, passphrase);
                    }
                    catch (Exception e){
                        // Rethrown to the outer handler, which logs it and returns null without
                        // caching an instance.
                        throw e;
                    }
                }
            }
            catch (Exception e){
                BugFenderUtil.INSTANCE.logErrorModule(e);
                return null;
            }

            // Build the open-helper factory keyed with the passphrase
            final SafeHelperFactory.Options builder = SafeHelperFactory.Options.builder()
                    .setClearPassphrase(false)
                    .build();
            final SafeHelperFactory supportFactory = SafeHelperFactory.fromUser(new SpannableStringBuilder(secretKey), builder);

            INSTANCE = Room
                    .databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                    .openHelperFactory(supportFactory)
                    .build();
        }

        return INSTANCE;
    }

}
