/*
 * Lock screen. The unlock button compares the typed PIN with the string stored in the default
 * preferences under the pin_code resource's value. A match starts MainActivity and finishes this
 * screen; otherwise the field shows the wrong_pin error.
 */
package com.hgd.allemail_common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.mail.outlook.hotmail.email.R;

/**
 * Asks for the PIN saved in the default preferences; the right one opens the home screen.
 */
public class PinLockActivity extends Activity {
    public EditText pinField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        pinField = findViewById(R.id.pin);
        findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlock();
            }
        });
    }

    public void unlock() {
        // The key is the resource's text, not its id. With nothing saved the result is null, and
        // no entry can match.
        String saved = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.pin_code), null);
        String entered = pinField.getText().toString();
        // An empty entry is always refused, whatever is saved.
        if (!entered.isEmpty() && entered.equals(saved)) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Finishing removes the lock screen, so back from the home screen does not return to
            // it.
            finish();
        } else {
            pinField.setError(getString(R.string.wrong_pin));
        }
    }
}
