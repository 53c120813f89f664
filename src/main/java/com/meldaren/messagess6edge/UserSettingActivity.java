/*
 * Shows the preference screen from the settings resource and keeps the avatar list preference's
 * summary set to the label of its chosen entry. The summary is filled at creation from the stored
 * value, which defaults to "0", and again on every change through a listener.
 */
package com.meldaren.messagess6edge;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import com.meldaren.messagess6edge.edge.Constants;

public class UserSettingActivity extends PreferenceActivity {
    ListPreference listPreAvatar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Constants.PREFERENCES_AVATAR ("prefavatar") must match the key in the settings XML.
        listPreAvatar = (ListPreference) findPreference(Constants.PREFERENCES_AVATAR);
        listPreAvatar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The listener runs before the new value is stored, so the summary is built from
                // newValue. Returning true lets it be saved.
                updateValue(listPreAvatar, (String) newValue);
                return true;
            }
        });

        String value = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PREFERENCES_AVATAR,
                "0");
        updateValue(listPreAvatar, value);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    private void updateValue(ListPreference listpref, String value){
        // Compares the value with each entry value ignoring case and shows the entry label at the
        // same index. For example, "1" matching entry value index 1 shows entry 1's label. With no
        // match the summary is left unchanged.
        for(int i=0;i<listpref.getEntryValues().length;i++){
            if(((String)listpref.getEntryValues()[i]).equalsIgnoreCase(value)){
                listpref.setSummary(listpref.getEntries()[i]);
                break;
            }
        }
    }
    
    public void showPath(String fullpath){
        // Only logs the path it receives.
        Log.e("Hazard", "Hazard show path: "+fullpath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are logged only; nothing is read from data.
        Log.e("HZ", "HZ activity result");
    }
}
